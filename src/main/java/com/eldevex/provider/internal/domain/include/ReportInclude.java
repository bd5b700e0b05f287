/*
 * Four include options whose toString returns the stored value. END_AMOUNT maps to the plural
 * end_amounts, and PAIDS maps to paids.
 */
package com.eldevex.provider.internal.domain.include;

public enum ReportInclude {

    END_AMOUNT("end_amounts"),
    PAIDS("paids"),
    REFUNDS("refunds"),
    TERMINAL("terminal");

    String includeValue;

    ReportInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
