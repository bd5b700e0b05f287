package com.eldevex.common_ui.view.widget;

/**
 * Incredible popupmenu allows for positioning the window relative to the anchor view
 */
public enum PopupMenuPositionByAnchor {BELOW_ANCHOR_VIEW, TO_END_OF_ANCHOR_VIEW}
