package com.eldevex.phonecentral.ui

import android.Manifest
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.eldevex.phonecentral.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun withoutPermissionsTheLauncherStaysAndATapOpensTheAppDetails() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        activity.binding.contentContainer.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:com.eldevex.phonecentral", opened.dataString)
    }

    @Test
    fun withPermissionsTheLauncherOpensTheLoginScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        val launcher = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val opened = shadowOf(launcher).nextStartedActivity
        assertTrue(launcher.isFinishing)
        assertEquals(MainActivity::class.java.name, opened.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        val root = main.binding.root
        assertEquals("1.22", root.findViewById<TextView>(R.id.versionLabel).text.toString())
        for (id in listOf(R.id.loginInput, R.id.passwordInput, R.id.settingButton)) {
            assertEquals(View.VISIBLE, root.findViewById<View>(id).visibility)
        }
        val loginView = root.findViewById<View>(R.id.contentContainer).parent as View
        val primary = TypedValue().also { loginView.context.theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        assertEquals(app.getColor(R.color.background_main), primary.data)
    }
}
