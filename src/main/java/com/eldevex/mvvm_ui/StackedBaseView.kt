package com.eldevex.mvvm_ui

/**
 * Implementation of this interface allows the view to be displayed over other view and pushing it back
 */
interface StackedBaseView
