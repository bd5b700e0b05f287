/*
 * Two include options, items and availability, whose toString returns that stored lowercase value
 * instead of the constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum MenuPriceListIncludes {

    ITEMS("items"),
    AVAILABILITY("availability");

    String includeValue;

    MenuPriceListIncludes(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
