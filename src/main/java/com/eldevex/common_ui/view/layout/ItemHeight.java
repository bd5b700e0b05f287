/*
 * Three height modes; their effect lies wholly in the code that checks them.
 */
package com.eldevex.common_ui.view.layout;

/**
 * These constants carry no fields or behavior of their own.
 */
enum ItemHeight
{
	MAX_CHILD_HEIGHT,
	MATCH_TO_PARENT_HEIGHT,
	MAX_CHILD_IDENTICAL_HEIGHT
}
