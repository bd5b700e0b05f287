/*
 * Single include option whose toString returns the lowercase value settings instead of the
 * constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum ApplicationInclude {

    SETTINGS("settings");

    String includeValue;

    ApplicationInclude(String includeValue){
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
