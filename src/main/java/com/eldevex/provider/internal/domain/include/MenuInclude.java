/*
 * Include options whose toString returns the stored value. TRANSLATIONS holds pages.translations,
 * so its value starts with pages, like PAGES_ITEMS.
 */
package com.eldevex.provider.internal.domain.include;

public enum MenuInclude {

    PAGES("pages"),
    TRANSLATIONS("pages.translations"),
    PAGES_ITEMS("pages.items");

    String includeValue;

    MenuInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
