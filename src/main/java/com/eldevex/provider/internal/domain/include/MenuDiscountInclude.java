/*
 * Six include options whose toString returns the stored value. EXPRESSIONS_CONDITIONS holds the
 * dotted expressions.conditions, which extends the plain expressions value.
 */
package com.eldevex.provider.internal.domain.include;

public enum MenuDiscountInclude {

    EXPRESSIONS("expressions"),
    EXPRESSIONS_CONDITIONS("expressions.conditions"),
    ENTITIES("entities"),
    AVAILABILITY("availability"),
    PAYMENT_METHOD("payment_method"),
    ROLES("roles");

    String includeValue;

    MenuDiscountInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
