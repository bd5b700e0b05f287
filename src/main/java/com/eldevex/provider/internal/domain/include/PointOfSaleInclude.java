/*
 * Single include option whose toString returns default_direction, the stored value, rather than
 * DEFAULT_DIRECTION.
 */
package com.eldevex.provider.internal.domain.include;

public enum PointOfSaleInclude {

    DEFAULT_DIRECTION("default_direction");

    String includeValue;

    PointOfSaleInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
