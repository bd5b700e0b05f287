package com.eldevex.mvvm_ui

/**
 * Implementation of this interface allows the view to be displayed instead of the previous view
 */
interface ReplacingBaseView
