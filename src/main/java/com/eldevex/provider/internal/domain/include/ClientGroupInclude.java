/*
 * Single include option whose toString returns discounts, the stored value, rather than the
 * constant name DISCOUNTS.
 */
package com.eldevex.provider.internal.domain.include;

public enum ClientGroupInclude {

    DISCOUNTS("discounts");

    String includeValue;

    ClientGroupInclude(String includeVale) {
        this.includeValue = includeVale;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
