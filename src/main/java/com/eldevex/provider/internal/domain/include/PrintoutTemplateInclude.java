/*
 * Single include option whose toString returns entities, the stored value, rather than the
 * constant name ENTITIES.
 */
package com.eldevex.provider.internal.domain.include;

public enum PrintoutTemplateInclude {

    ENTITIES("entities");

    String includeValue;

    PrintoutTemplateInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
