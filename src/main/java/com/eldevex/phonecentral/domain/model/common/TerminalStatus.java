/*
 * Enumerates four terminal statuses, from enabled to deleted.
 */
package com.eldevex.phonecentral.domain.model.common;

public enum TerminalStatus {
    ENABLED,
    DISABLED,
    DELETED,
    SUPPORTED
}
