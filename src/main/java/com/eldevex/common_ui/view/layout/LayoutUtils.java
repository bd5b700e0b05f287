/*
 * Declares an empty final class with no fields or methods.
 */
package com.eldevex.common_ui.view.layout;

public final class LayoutUtils
{
}
