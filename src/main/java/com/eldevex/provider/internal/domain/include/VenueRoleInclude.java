/*
 * Maps the single constant PERMISSIONS to "permissions", and toString returns that stored string,
 * so concatenation gives the lowercase form rather than the enum name.
 */
package com.eldevex.provider.internal.domain.include;

public enum VenueRoleInclude {
    PERMISSIONS("permissions");

    String includeValue;

    VenueRoleInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
