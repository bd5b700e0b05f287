/*
 * Include options whose toString returns the stored lowercase value rather than the constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum EmployeeInclude {

    AVATAR("avatar"),
    ROLE("role"),
    /**
     * Dotted values such as role.permissions and workplaces.workplace add a second segment after
     * the plain values of ROLE and WORKPLACES.
     */
    ROLE_PERMISSION("role.permissions"),
    WORKPLACE("workplace"),
    WORKPLACES("workplaces"),
    WORKPLACES_WORKPLACE("workplaces.workplace"),
    ADDRESS("address"),
    CONTACT("contact"),
    CUSTOM_FIELDS("custom_fields");

    String includeValue;

    EmployeeInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
