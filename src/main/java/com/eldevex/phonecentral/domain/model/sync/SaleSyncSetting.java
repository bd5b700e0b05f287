/*
 * Enumerates the two sale synchronisation modes, WEB and MASTER_P2P.
 */
package com.eldevex.phonecentral.domain.model.sync;

public enum SaleSyncSetting {
    WEB,
    MASTER_P2P
}
