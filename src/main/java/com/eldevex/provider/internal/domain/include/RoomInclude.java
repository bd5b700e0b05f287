/*
 * Single include option whose toString returns elements rather than the constant name ELEMENTS.
 */
package com.eldevex.provider.internal.domain.include;

public enum RoomInclude {

    ELEMENTS("elements");

    String includeValue;

    RoomInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
