/*
 * Hosts the app's main screens: three layout containers receive displayed views, a navigation menu
 * switches between the call list and settings, and an info banner shows errors. Dependencies are
 * injected from the application component in onCreate after the layout is bound, so the lateinit
 * fields must not be used before that. Error events are fetched from the loader in onStart and
 * arrive through onCallback. A fresh start resets to the splash view, and background sync starts
 * on resume only while a session exists.
 */
package com.eldevex.phonecentral.ui

import androidx.transition.Fade
import androidx.transition.TransitionManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callrecords.CallRecordsView
import com.eldevex.common_ui.view.widget.InfoDisplayView
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.PresenterRegistry
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import app.ui.binding.MainActivityBinding
import app.callback.Callback
import app.callback.ItemLoader
import app.results.ErrorResult
import app.calllog.CallLogPermissionHelper
import app.services.ErrorMessageProvider
import contracts.ServiceController
import settings.SettingsView
import app.presenter.SplashView

class MainActivity : BaseActivity(), Callback<ErrorResult> {

    lateinit var exceptionConverterService: ErrorMessageProvider
    lateinit var eventBusService: ItemLoader
    lateinit var androidPermissionService: CallLogPermissionHelper
    lateinit var syncHelper: ServiceController

    lateinit var binding: MainActivityBinding

    override fun getPrimaryContainer(): ViewGroup {
        // Each getter starts a fade-in transition on its container before returning it, so
        // whatever the caller adds next fades in.
        TransitionManager.beginDelayedTransition(binding.dialogContainer, Fade(Fade.IN))
        return binding.dialogContainer
    }

    override fun getSecondaryContainer(): ViewGroup {
        TransitionManager.beginDelayedTransition(binding.fullscreenContainer, Fade(Fade.IN))
        return binding.fullscreenContainer
    }

    override fun getTertiaryContainer(): ViewGroup {
        TransitionManager.beginDelayedTransition(binding.mainContainer, Fade(Fade.IN))
        return binding.mainContainer
    }

    override fun onViewDisplayed(view: BaseView<*, *, *>, viewRestored: Boolean, backFromView: BaseView<*, *, *>?) {
        super.onViewDisplayed(view, viewRestored, backFromView)
        // Keeps the checked menu item in step with the shown view, also when that view was reached
        // by back navigation or restore; other views leave the selection as it is.
        when (view) {
            is SettingsView -> {
                binding.navigationView.menu.findItem(R.id.navigation_settings).isChecked = true
            }
            is CallRecordsView -> {
                binding.navigationView.menu.findItem(R.id.navigation_call_list).isChecked = true
            }
        }
    }

    override fun getNavigator(): PresenterRegistry {
        return phoneCentralApp.applicationComponent.getPresenterRegistry()
    }

    val phoneCentralApp: PhoneCentralApplication get() {
        return application as PhoneCentralApplication
    }

    override fun onCallback(event: ErrorResult) {
        event.error?.let {
            // Shown with the ERROR type, while onError and showMessage use ALERT.
            binding.infoDisplayView.showInfo(exceptionConverterService.getErrorMessage(it), InfoDisplayView.DURATION.LONG, InfoDisplayView.TYPE.ERROR)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.getRoot())

        phoneCentralApp.applicationComponent .injectMainActivity(this)

        // Views are shown non-backable, and returning true marks the item selected, even for ids
        // not handled here.
        binding.navigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_call_list -> {
                    displayView(CallRecordsView::class, backable = false)
                }
                R.id.navigation_settings -> {
                    displayView(SettingsView::class, backable = false)
                }
            }
            true
        }

        // Only a fresh start resets to the splash view; on recreation the restored state is kept.
        if (savedInstanceState == null) {
            onComponentNotReady()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        androidPermissionService.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        val view = currentView

        // The settings view gets its show callback again on each resume, not only when first
        // displayed.
        if (view != null && view is SettingsView) {
            view.onViewShow(true, false, null)
        }

        if (phoneCentralApp.session != null) {
            syncHelper.start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes this activity to ErrorResult events each time it starts.
        eventBusService.fetch(ErrorResult::class.java, true, this)
    }

    override fun onComponentNotReady() {
        // Clears views and presenters before dropping the session, so no old screen survives into
        // the splash flow.
        clearViews()
        phoneCentralApp.applicationComponent.getPresenterRegistry().clearPresenters()
        phoneCentralApp.session = null
        displayView(SplashView::class, backable = false)
    }

    override fun onError(t: Throwable?) {
        t?.let {
            binding.infoDisplayView.showInfo(exceptionConverterService.getErrorMessage(it), InfoDisplayView.DURATION.LONG, InfoDisplayView.TYPE.ALERT)
        }
    }

    override fun showMessage(message: String?) {
        message?.let {
            binding.infoDisplayView.showInfo(message, InfoDisplayView.DURATION.LONG, InfoDisplayView.TYPE.ALERT)
        }
    }
}
