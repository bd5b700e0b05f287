/*
 * Include options whose stored value is returned both by getIncludeValue and by toString. Dotted
 * values extend info and place.
 */
package com.eldevex.provider.internal.domain.include;

public enum OrganizationInclude {

    INFO("info"),
    INFO_ADDRESS("info.address"),
    INFO_CONTACT("info.contact"),
    PLACE("place"),
    PLACE_ADDRESS("place.address");

    String includeValue;

    OrganizationInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    /**
     * Returns the stored value, the same string that toString gives.
     */
    public String getIncludeValue() {
        return includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
