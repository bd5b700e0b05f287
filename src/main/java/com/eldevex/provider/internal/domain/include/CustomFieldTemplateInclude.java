/*
 * Four include options, resources, constraints, permissions and options. Their toString returns
 * the lowercase value, so joined strings carry it instead of the constant names.
 */
package com.eldevex.provider.internal.domain.include;

public enum CustomFieldTemplateInclude {

    RESOURCES("resources"),
    CONSTRAINTS("constraints"),
    PERMISSIONS("permissions"),
    OPTIONS("options");

    String includeValue;

    CustomFieldTemplateInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
