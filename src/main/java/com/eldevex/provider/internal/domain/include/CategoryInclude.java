/*
 * Include options whose toString gives the stored value. POINT_OF_SALE renders as the plural
 * points_of_sale.
 */
package com.eldevex.provider.internal.domain.include;

public enum CategoryInclude {

    TRANSLATIONS("translations"),
    POINT_OF_SALE("points_of_sale");

    String includeValue;

    CategoryInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
