package com.eldevex.mvvm_ui

/**
 * Implementation of this interface allows the view to be displayed over all other views and to remove them from screen
 */
interface FullScreenBaseView
