/*
 * Single include option whose toString returns the stored value devices, which is plural although
 * the constant is DEVICE.
 */
package com.eldevex.provider.internal.domain.include;

public enum DirectionInclude {

    DEVICE("devices");

    String includeValue;

    DirectionInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
