/*
 * Include options, each mapped to a lowercase value. SUMMARY_TAXES holds the dotted summary.taxes,
 * which extends the plain summary value.
 */
package com.eldevex.provider.internal.domain.include;

public enum InvoiceInclude {

    ITEMS("items"),
    PAYMENTS("payments"),
    ORDERS("orders"),
    SUMMARY("summary"),
    CUSTOM_FIELDS("custom_fields"),
    SUMMARY_TAXES("summary.taxes"),;

    String includeValue;

    InvoiceInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    /**
     * Returns the same stored string that toString gives.
     */
    public String getIncludeValue() {
        return includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }

}
