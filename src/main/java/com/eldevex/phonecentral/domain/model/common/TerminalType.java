/*
 * Enumerates five terminal kinds, such as POS and KDS.
 */
package com.eldevex.phonecentral.domain.model.common;

public enum TerminalType {
    POS,
    KDS,
    KDS_NUMBER,
    KIOSK, CUSTOMER_DISPLAY
}
