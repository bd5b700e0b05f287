/*
 * Single include option whose toString returns settings, the stored value, rather than SETTINGS.
 */
package com.eldevex.provider.internal.domain.include;

public enum TerminalInclude {

    SETTINGS("settings");

    String includeValue;

    TerminalInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
