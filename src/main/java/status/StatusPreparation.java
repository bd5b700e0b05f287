/*
 * A read-only view of an item's id, type, status and date, where id, type and status are untyped
 * Objects.
 */
package status;

import java.util.Date;

/**
 * The status of an exported item, as CrmRepository's debug log prints it.
 */
public interface StatusPreparation {
    Object getId();

    Object getType();

    Object getStatus();

    Date getDate();
}
