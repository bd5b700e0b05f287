/*
 * Enumerates four product kinds, including sets and pizza.
 */
package com.eldevex.phonecentral.domain.model.common;

public enum ProductType {
    PRODUCT_WITH_RECEPTURE,
    SET_AS_ONE_ITEM,
    SET_AS_SEPARATE_ITEMS,
    PIZZA
}
