/*
 * Sort directions whose toString returns the lowercase alias, so string building yields asc or
 * desc.
 */
package com.eldevex.provider.internal.domain.filter;

public enum Sort {

    ASC("asc"),
    DESC("desc");

    private final String alias;

    Sort(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return alias;
    }
}
