/*
 * Two include options, menu_price_list and conditions. toString returns the stored value, so
 * string building yields it rather than the constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum MenuPriceListPredicateIncludes {

    MENU_PRICE_LIST("menu_price_list"),
    CONDITIONS("conditions");

    String includeValue;

    MenuPriceListPredicateIncludes(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }

}
