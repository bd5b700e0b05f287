/*
 * Two include options, translations and image_links, whose toString returns that stored value
 * rather than the constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum ItemGroupInclude {

    TRANSLATIONS("translations"),
    IMAGE_LINKS("image_links");

    String includeValue;

    ItemGroupInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
