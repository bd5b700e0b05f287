/*
 * Drives the whole app under Robolectric for end-to-end tests. It sets up the device and server
 * settings, launches through PermissionActivity into MainActivity, fills in the login screen and
 * picks an organisation. It also feeds calls to the app's telephony listener. Hierarchy listeners
 * on the three containers track the views the app adds, and waitUntil and waitFor poll the main
 * looper so tests can wait for a screen while background threads run. Call launch before anything
 * that uses main or the call listener, and stop at the end.
 */
package com.eldevex.phonecentral.ui

import android.Manifest
import android.content.Context
import android.provider.CallLog
import android.telephony.TelephonyManager
import app.calllog.CallTrackingTest.CallLogProvider
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.presenter.SplashView
import app.ui.binding.OrganizationSelectBinding
import app.ui.binding.SplashViewBinding
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.phonecentral.PhoneCentralApplication
import org.junit.Assert.fail
import org.robolectric.Robolectric
import organization.select.OrganizationSelectView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.StubServer

/**
 * The app as the launcher starts it on a device that has granted its permissions, with the
 * stand-in server chosen as the remote server.
 */
class AppRun {
    val app = RuntimeEnvironment.getApplication() as PhoneCentralApplication
    val stub: StubServer = StubServer.start(0)
    val preferences = app.getSharedPreferences("phone_central", 0)
    /**
     * Set by launch; shown, tap and the failure message of waitUntil need it.
     */
    lateinit var main: MainActivity

    /** Every app view put on the screen, in order. */
    val shownViews = mutableListOf<BaseView<*, *, *>>()

    /** Called as each app view is put on the screen. */
    var onShown: (BaseView<*, *, *>) -> Unit = {}

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Granted up front so the permission screen has nothing to ask and passes straight on to
        // MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        preferences.edit().putString("remote_server_url", stub.url()).commit()
        // rows is static and outlives each AppRun, so it is emptied before the provider is
        // registered again.
        CallLogProvider.rows.clear()
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
    }

    /**
     * A call on the phone: its entry in the call log, then the phone's call states, each given with
     * the number to the app's listener, as Android does for an app that may read the call log.
     */
    fun call(number: String, logType: Int, seconds: Int, vararg states: Int) {
        CallLogProvider.rows.add(arrayOf<Any>(number, System.currentTimeMillis(), logType, seconds))
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Relies on the listener the app registered with TelephonyManager, so call must come after
        // launch.
        states.forEach { phone.listener.onCallStateChanged(it, number) }
    }

    /** Taps the launcher icon; returns once the main screen shows. */
    fun launch(): AppRun {
        Robolectric.buildActivity(PermissionActivity::class.java).setup()
        // The intent PermissionActivity started is taken from Robolectric's queue, and only create
        // runs here, so the hierarchy listeners are in place before start and resume add views.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).create()
        main = controller.get()
        shownViews.clear()
        val listener = object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is BaseView<*, *, *>) shownViews.add(child).also { onShown(child) }
            }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        }
        listOf(main.binding.mainContainer, main.binding.fullscreenContainer, main.binding.dialogContainer)
            .forEach { it.setOnHierarchyChangeListener(listener) }
        controller.start().postCreate(null).resume().visible()
        return this
    }

    /**
     * Launches the app, logs in as jan.kowalski and chooses the organisation in the given row:
     * 0 is Biuro Warszawa, whose call recorder is application 7, 1 is Biuro Kraków, whose recorder is disabled.
     */
    fun startOrganisation(row: Int = 0, beforeChoice: () -> Unit = {}) {
        launch()
        val splash = waitFor<SplashView>().binding as SplashViewBinding
        splash.loginInput.setText("jan.kowalski")
        splash.passwordInput.setText("Tajne123")
        // Login runs in the background, and waitFor then polls until the organisation list
        // replaces the login screen.
        splash.submitButton.performClick()
        val list = waitFor<OrganizationSelectView>().binding as OrganizationSelectBinding
        // Rows arrive after the screen shows, so the wanted row is awaited before beforeChoice
        // runs and the tap is made.
        waitUntil("organisation rows") { list.venueList.childCount > row }
        beforeChoice()
        list.venueList.getChildAt(row).performClick()
    }

    /** The view on top: the last one added to the highest visible container. */
    fun shown(): BaseView<*, *, *>? = listOf(main.binding.dialogContainer, main.binding.fullscreenContainer, main.binding.mainContainer)
        .firstOrNull { it.visibility == View.VISIBLE && (0 until it.childCount).any { i -> it.getChildAt(i) is BaseView<*, *, *> } }
        ?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.last { it is BaseView<*, *, *> } as BaseView<*, *, *> }

    /** Runs the main thread until [done] holds, while the app's background work goes on. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // The deadline is fifteen seconds of real time, since background threads run on real time
        // rather than on the looper's clock.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Runs the main-thread work that is due; the sleep below lets worker threads post
            // their results.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        // The failure names the screen on top and every text in the info display, to show where
        // the run stopped.
        fail("Timed out waiting for $what; shown: ${shown()?.javaClass?.simpleName}, messages: ${texts(main.binding.infoDisplayView)}")
    }

    inline fun <reified T : BaseView<*, *, *>> waitFor(): T {
        waitUntil(T::class.java.simpleName) { shown() is T }
        return shown() as T
    }

    /** Taps an item of the bottom navigation. */
    fun tap(item: Int) = main.binding.navigationView.findViewById<View>(item).performClick()

    /** A finger's tap: the app's switches only take changes made while pressed. */
    fun press(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
    }

    /**
     * Collects text depth-first in child order; views that are neither text views nor groups add
     * nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun stop() = stub.stop()
}
