package com.eldevex.mvvm_ui.impl

/**
 * Applying a size reads DialogViewSizeType, not this enum.
 */
enum class DialogSize {
    FULLSCREEN,
    SQUARE,
    RECTANGLE,
    WRAP_CONTENT
}
