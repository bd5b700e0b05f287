/*
 * Declares a class built from a nullable Char that it does not store, with a three-value nested
 * enum.
 */
package com.eldevex.common_ui.view.widget.inputMask.model.state

class ValueState(char: Char?) {
    enum class StateType {
        Numeric, Literal, AlphaNumeric
    }
}
