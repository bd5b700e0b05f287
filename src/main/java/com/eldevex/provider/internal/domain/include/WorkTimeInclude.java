/*
 * Maps EMPLOYEE and WORKPLACE to lowercase strings that toString returns, so
 * String.valueOf(WORKPLACE) gives "workplace" rather than "WORKPLACE".
 */
package com.eldevex.provider.internal.domain.include;

public enum WorkTimeInclude {

    EMPLOYEE("employee"),
    WORKPLACE("workplace");

    String includeValue;

    WorkTimeInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
