/*
 * Single include option whose toString returns parameters, the stored value, rather than the
 * constant name PARAMETERS.
 */
package com.eldevex.provider.internal.domain.include;

public enum TerminalNotificationInclude {

    PARAMETERS("parameters");

    String includeValue;

    TerminalNotificationInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }

}
