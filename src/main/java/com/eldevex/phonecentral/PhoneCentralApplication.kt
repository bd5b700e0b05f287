/*
 * Application that owns the dependency graphs. An app-wide graph is built at start and rebuilt by
 * refreshDependencies, and the login graph is taken from it. A per-session graph is built lazily
 * by viewComponent once there is a session with an organisation. Setting session to null or
 * calling onApplicationStarted drops the session graph, so the next viewComponent call builds it
 * again or returns null.
 */
package com.eldevex.phonecentral

import android.app.Application
import app.data.DataModule
import app.inject.AppComponent
import app.inject.DaggerAppComponent
import app.inject.LoginComponent
import app.inject.StartupListener
import app.inject.ViewComponent
import com.google.firebase.FirebaseApp
import modules.ServiceModule
import session.UserSession

class PhoneCentralApplication : Application(), StartupListener {

    /**
     * Reassigned on every refreshDependencies, so a reference held elsewhere may belong to an
     * older graph.
     */
    lateinit var applicationComponent: AppComponent
        private set

    /**
     * Injects the screens used before an organisation is chosen.
     */
    lateinit var component: LoginComponent
        private set

    private var sessionComponent: ViewComponent? = null

    /**
     * The session of this run: set once an account has logged in, null after logout. The graph of
     * the session goes with it.
     */
    var session: UserSession? = null
        set(value) {
            field = value
            if (value == null) sessionComponent = null
        }

    override fun onCreate() {
        super.onCreate()
        // Set before the graph is built, so code that runs during the build can already reach
        // instance.
        instance = this
        // Crash reporting, from the Firebase settings in res/values; nothing is needed online.
        FirebaseApp.initializeApp(this)
        refreshDependencies()
    }

    /**
     * Builds the app's graph again, so the services follow the settings changed since (the
     * remote server above all).
     */
    fun refreshDependencies() {
        applicationComponent = DaggerAppComponent.builder().setAppModule(DataModule(this)).build()
        component = applicationComponent.loginComponent()
        sessionComponent = null
    }

    /**
     * The graph of the session whose organisation is chosen; null without one.
     */
    fun viewComponent(): ViewComponent? {
        val current = session
        // Built only when none is cached and the session has an organisation. For example, a
        // session with a null organization gets null, and nothing is cached.
        if (sessionComponent == null && current?.organization != null) {
            sessionComponent = applicationComponent.viewComponent(ServiceModule(current))
        }
        return sessionComponent
    }

    /**
     * The organisation was chosen: the session's graph is built anew for it.
     */
    override fun onApplicationStarted() {
        sessionComponent = null
        viewComponent()
    }

    companion object {
        lateinit var instance: PhoneCentralApplication
    }
}
