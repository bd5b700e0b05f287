/*
 * Include options hours and dates. Their toString returns the lowercase value, so concatenation
 * yields it rather than HOURS or DATES.
 */
package com.eldevex.provider.internal.domain.include;

public enum AvailabilityInclude {

    HOURS("hours"),
    DATES("dates");

    String includeValue;

    AvailabilityInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
