/*
 * Enumerates three organization-level permissions a user can hold.
 */
package com.eldevex.phonecentral.domain.model.user;

public enum UserPermission {
    ORGANIZATION_MANAGE_CURRENT,
    ORGANIZATION_CALLER,
    ORGANIZATION_DRIVER_FULL
}
