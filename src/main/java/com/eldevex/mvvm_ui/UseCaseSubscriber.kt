/*
 * Turns one use-case run into view-model changes: start and complete set progress, errors go to
 * the callback or viewModel.error, and results are mapped and passed on. A given callback replaces
 * its default view-model write, while progressProperty is set as well.
 */
package com.eldevex.mvvm_ui

import kotlin.reflect.KMutableProperty0

class UseCaseSubscriber<Param>(
    val param: Param,
    private val onResultAction: ((Any?) -> Unit)? = null,
    private val onStartAction: (() -> Unit)? = null,
    private val onErrorAction: ((Throwable) -> Unit)? = null,
    private val onCompleteAction: (() -> Unit)? = null,
    private val onMap: (Any) -> Any,
    private val progressProperty: KMutableProperty0<Boolean>? = null,
    private val viewModel: ViewModelState,
    private val updateView: () -> Unit
) {
    fun error(t: Throwable?) {
        // A null throwable is ignored; otherwise error always ends by running complete.
        t ?: return
        (onErrorAction?.apply { invoke(t) }) ?: run { viewModel.error = t }
        complete()
    }

    fun next(t: Any) {
        val result = onMap.invoke(t)
        onResultAction?.invoke(result)
    }

    fun complete() {
        progressProperty?.setter?.invoke(false)
        (onCompleteAction?.apply { invoke() }) ?: run { viewModel.inProgress = false }
        updateView()
    }

    fun start() {
        progressProperty?.setter?.invoke(true)
        (onStartAction?.apply { invoke() }) ?: run { viewModel.inProgress = true }
        updateView()
    }
}
