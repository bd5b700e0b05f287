/*
 * Two include options, roles and custom_field_templates, whose toString returns that stored value.
 * The trailing comma before the semicolon is legal Java.
 */
package com.eldevex.provider.internal.domain.include;

public enum PaymentMethodInclude {

    ROLES("roles"),
    CUSTOM_FIELD_TEMPLATES("custom_field_templates"),;

    String includeValue;

    PaymentMethodInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
