/*
 * Enumerates five ways a product can be presented for selection.
 */
package com.eldevex.phonecentral.domain.model.common;

public enum ProductViewType {
    SIMPLE,
    OPEN_PRICE,
    VARIANT,
    FULL,
    PIZZA
}
