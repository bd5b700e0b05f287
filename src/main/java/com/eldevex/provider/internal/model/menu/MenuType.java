/*
 * Offers two constants, GRID and LIST, with no fields or behavior of their own.
 */
package com.eldevex.provider.internal.model.menu;

public enum MenuType {
    GRID, LIST;
}
