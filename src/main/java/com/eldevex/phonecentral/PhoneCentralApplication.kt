package com.eldevex.phonecentral

import android.app.Application
import com.google.firebase.FirebaseApp
import session.UserSession

class PhoneCentralApplication : Application() {

    /**
     * The session of this run: set once an account has chosen its organisation, null after logout.
     */
    var session: UserSession? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Crash reporting, from the Firebase settings in res/values; nothing is needed online.
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var instance: PhoneCentralApplication
    }
}
