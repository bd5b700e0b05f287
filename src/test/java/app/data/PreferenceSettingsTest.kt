/*
 * Robolectric tests of the stored preferences built through the data factories. They cover the
 * defaults before anything is written and how the server URL follows the server type or a custom
 * URL. They also check that the device id is created once and saved.
 */
package app.data

import android.provider.Settings
import app.calllog.DeviceIdProvider
import app.platform.AndroidAppConfig
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val module = DataModule(app)
    private val preferences = UserPreferenceServiceFactory.create(module, { AndroidAppConfig(app) }, PreferencesFactory.create(module)).get()

    @Test
    fun settingsKeepTheirDefaultsUntilStored() {
        // Defaults: missed calls are sent, outgoing calls are not, tracking is off, the first-sync
        // state is on, app id and time difference are 0, and there is no account.
        assertTrue(preferences.isSendMissedIncomingCalling)
        assertFalse(preferences.isSendOutgoingCalling)
        assertFalse(preferences.isPhoneTrackingEnabled)
        assertTrue(preferences.isAppInFirstSyncState)
        assertEquals(0L, preferences.callRecordAppId)
        assertEquals(0L, preferences.timeDifference)
        assertNull(preferences.accountData)
        preferences.callRecordAppId = 7
        // A non-zero app id alone doesn't enable call recording; tracking must be on too.
        assertFalse(preferences.isCallRecordEnabled)
        preferences.isPhoneTrackingEnabled = true
        preferences.isSendOutgoingCalling = true
        preferences.timeDifference = -2000
        preferences.versionProviderAccessToken = "token"
        assertTrue(preferences.isCallRecordEnabled)
        assertTrue(preferences.isSendOutgoingCalling)
        assertEquals(-2000L, preferences.timeDifference)
        assertEquals("token", preferences.versionProviderAccessToken)
        preferences.clearVersionProviderAccessToken()
        // clearAll turns tracking off but keeps the app id, as the last assertion shows.
        preferences.clearAll()
        assertNull(preferences.versionProviderAccessToken)
        assertFalse(preferences.isPhoneTrackingEnabled)
        assertEquals(7L, preferences.callRecordAppId)
    }

    @Test
    fun theServerIsTheCustomUrlOrTheChosenType() {
        assertEquals(RemoteServerType.APP, preferences.remoteServerType)
        // With no custom URL, the server URL is the string resource for the chosen type.
        assertEquals(app.getString(R.string.app_server_url), preferences.serverUrl)
        preferences.remoteServerType = RemoteServerType.DEMO
        assertEquals(app.getString(R.string.demo_server_url), preferences.serverUrl)
        // Setting a custom URL makes it the server URL and resets the type to APP.
        preferences.remoteServerUrl = "http://127.0.0.1:8080"
        assertEquals("http://127.0.0.1:8080", preferences.serverUrl)
        assertEquals(RemoteServerType.APP, preferences.remoteServerType)
        // Choosing a type again clears the custom URL.
        preferences.remoteServerType = RemoteServerType.DEMO
        assertNull(preferences.remoteServerUrl)
    }

    @Test
    fun theDeviceIdIsMadeOnceAndKept() {
        // A fixed ANDROID_ID is set so the result doesn't depend on the test device's own value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // A second provider over the same preferences returns the stored id instead of making a
        // new one.
        val id = DeviceIdProvider(preferences, app).deviceId
        assertEquals(id, DeviceIdProvider(preferences, app).deviceId)
        assertEquals(id, preferences.terminalUniqueId)
        // The id is 36 characters long.
        assertEquals(36, id.length)
    }
}
