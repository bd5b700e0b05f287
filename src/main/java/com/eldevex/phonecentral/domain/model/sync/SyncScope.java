/*
 * Enumerates sync scopes; APPLICATION is the only constant.
 */
package com.eldevex.phonecentral.domain.model.sync;

public enum SyncScope {
    APPLICATION
}
