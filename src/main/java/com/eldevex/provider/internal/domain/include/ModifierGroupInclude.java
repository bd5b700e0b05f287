/*
 * Three include options, options, translations and quantity_info_overrides, each returned by
 * toString as its stored lowercase value rather than its constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum ModifierGroupInclude {

    OPTIONS("options"),
    TRANSLATIONS("translations"),
    QUANTITY_INFO_OVERRIDES("quantity_info_overrides");

    String includeValue;

    ModifierGroupInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
