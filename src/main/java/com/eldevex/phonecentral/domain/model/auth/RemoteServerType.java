/*
 * Enumerates the two remote server kinds, DEMO and APP.
 */
package com.eldevex.phonecentral.domain.model.auth;

public enum RemoteServerType {
    DEMO,
    APP
}
