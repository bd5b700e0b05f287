package com.eldevex.common_ui.view.widget;

/**
 * Incredible popupmenu aligns the window either by the screen or by the parent container
 */
public enum WindowViewGroupContext {ALIGNMENT_BY_SCREEN, ALIGNMENT_BY_PARENT_CONTAINER}
