package app.di

import app.inject.ViewComponent
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.DaggerComponentNotReadyException
import com.eldevex.phonecentral.PhoneCentralApplication

/**
 * The graph of the logged-in session, for the view to be injected from; without a session the
 * views cannot be built (DaggerComponentNotReadyException).
 */
fun accountComponent(view: BaseView<*, *, *>): ViewComponent =
    (view.activity.application as PhoneCentralApplication).viewComponent() ?: throw DaggerComponentNotReadyException()
