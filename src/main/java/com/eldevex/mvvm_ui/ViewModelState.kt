/*
 * Progress and error flags shared by view models; both reset hooks clear them.
 */
package com.eldevex.mvvm_ui

abstract class ViewModelState {
    open fun resetOnDismiss() {
        inProgress = false
        error = null
    }

    open fun resetOnHide() {
        inProgress = false
        error = null
    }

    var inProgress: Boolean = false
    var error: Throwable? = null
}
