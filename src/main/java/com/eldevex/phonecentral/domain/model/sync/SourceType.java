/*
 * Enumerates the two sync source kinds, BILL and its preparation status.
 */
package com.eldevex.phonecentral.domain.model.sync;

public enum SourceType {
    BILL,
    BILL_STATUS_PREPARATION
}
