/*
 * Enumerates ten status values as plain constants, with ordinals in declaration order from ENABLED
 * at zero to DEFAULT at nine.
 */
package com.eldevex.provider.internal.model.common;

public enum EntityStatus {
    ENABLED, DISABLED, DELETED,
    NEW, OPENED, CLOSED,
    CANCELED, HIRED,
    SUPPORTED,
    DEFAULT
}
