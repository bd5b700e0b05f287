/*
 * Declares FormatError, an exception nested in Compiler that carries no message.
 */
package com.eldevex.common_ui.view.widget.inputMask.helper

class Compiler {
    class FormatError: Exception() {
    }
}
