/*
 * Single include option whose toString returns parameters, the stored value, rather than the name
 * PARAMETERS.
 */
package com.eldevex.provider.internal.domain.include;

public enum DeviceInclude {

    PARAMETERS("parameters");

    String includeValue;

    DeviceInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }

}
