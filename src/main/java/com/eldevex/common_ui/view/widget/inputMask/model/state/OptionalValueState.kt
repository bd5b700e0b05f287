/*
 * Declares a class built from an Int that it does not store, with a three-value nested enum.
 */
package com.eldevex.common_ui.view.widget.inputMask.model.state

class OptionalValueState(start: Int) {
    enum class StateType {
        Numeric, Literal, AlphaNumeric
    }
}
