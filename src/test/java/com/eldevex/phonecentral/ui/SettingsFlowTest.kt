package com.eldevex.phonecentral.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.PowerManager
import android.provider.CallLog
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import app.presenter.SplashView
import app.ui.binding.CallListBinding
import app.ui.binding.CallListItemBinding
import app.ui.binding.SettingsViewBinding
import app.ui.binding.SplashRemoteConnSettingDialogBinding
import app.ui.binding.SplashViewBinding
import app.ui.binding.UpdateBinding
import app.update.UpdateView
import callrecords.CallRecordsView
import com.eldevex.phonecentral.R
import galderix.RemoteConnectionDialog
import organization.select.OrganizationSelectView
import settings.SettingsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun settings(): SettingsViewBinding {
        val settings = run.waitFor<SettingsView>().binding as SettingsViewBinding
        run.waitUntil("the session's data") { settings.placeNameLabel.text.isNotEmpty() }
        return settings
    }

    @Test
    fun settingsShowTheSessionAndSwitchTrackingOn() {
        run.startOrganisation()
        val settings = settings()

        assertEquals(listOf("Biuro Warszawa", "jan.kowalski", "7"),
            listOf(settings.placeNameLabel, settings.accountNameLabel, settings.activeAppIdLabel).map { it.text.toString() })
        assertEquals(View.VISIBLE, settings.updateWarningIcon.visibility)
        assertEquals(View.VISIBLE, settings.phoneTrackingLackPermissionLabel.visibility)

        run.press(settings.phoneTrackingSwitch)
        assertTrue(run.preferences.getBoolean("phoneTrackingEnable", false))
        run.waitUntil("the label hidden") { settings.phoneTrackingLackPermissionLabel.visibility == View.GONE }
        val phone = shadowOf(run.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        run.waitUntil("the phone listener") { phone.listener != null }
    }

    @Test
    fun withoutTheCallLogPermissionTrackingStaysOff() {
        run.startOrganisation(1) { shadowOf(run.app).denyPermissions(Manifest.permission.READ_CALL_LOG) }
        val settings = settings()

        assertFalse(settings.phoneTrackingSwitch.isEnabled)
        assertEquals(View.VISIBLE, settings.phoneTrackingLackPermissionLabel.visibility)
        assertEquals("NIEZAINSTALOWANA", settings.activeAppIdLabel.text.toString())
    }

    @Test
    fun theMissedCallsSwitchDropsLaterMissedCallsFromTheList() {
        run.preferences.edit().putBoolean("phoneTrackingEnable", true).commit()
        run.startOrganisation()
        val list = (run.waitFor<CallRecordsView>().binding as CallListBinding).callList
        run.call("600300400", CallLog.Calls.MISSED_TYPE, 0, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE)
        run.waitUntil("the missed call") { list.childCount == 1 }

        run.tap(R.id.navigation_settings)
        run.press(settings().sendMissedCallsSwitch)
        assertFalse(run.preferences.getBoolean("sendMissedIncomingCalling", true))
        run.tap(R.id.navigation_call_list)
        run.waitFor<CallRecordsView>()
        run.call("600300500", CallLog.Calls.MISSED_TYPE, 0, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE)
        run.call("500100200", CallLog.Calls.INCOMING_TYPE, 30,
            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE)
        run.waitUntil("the answered call") { list.childCount == 2 }
        assertEquals(setOf("600300400", "500100200"),
            (0 until list.childCount).map { CallListItemBinding.bind(list.getChildAt(it)).phoneNumberLabel.text.toString() }.toSet())
    }

    @Test
    fun settingsActionsSyncOpenTheirScreensAndLogOut() {
        run.startOrganisation()
        val settings = settings()

        run.press(settings.sendOutgoingCallsSwitch)
        settings.forceSyncContainer.performClick()
        run.waitUntil("the sync message") { "Sychronizacja zakończona poprawnie" in run.texts(run.main.binding.infoDisplayView) }
        assertTrue(settings.sendOutgoingCallsSwitch.isChecked)

        settings.showBatteryManagerButton.performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(run.app).nextStartedActivity.action)
        shadowOf(run.app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(run.app.packageName, true)

        settings.placeContainer.performClick()
        run.waitFor<OrganizationSelectView>()
        run.main.onBackPressed()
        run.waitFor<SettingsView>()
        assertEquals(View.GONE, settings.showBatteryManagerButton.visibility)

        settings.logoutButton.performClick()
        run.waitFor<SplashView>()
        assertFalse(run.preferences.contains("accountData"))
    }

    @Test
    fun theUpdateScreenOffersTheNewestVersions() {
        run.startOrganisation()
        settings().updateContainer.performClick()
        val update = run.waitFor<UpdateView>().binding as UpdateBinding
        run.waitUntil("the versions") { update.prodVersionLayout.visibility == View.VISIBLE }
        assertEquals("Dostępna wersja 24", update.prodVersionText.text.toString())
        assertEquals("Dostępna wersja 25", update.testVersionText.text.toString())

        val download = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/apk/phonecentral-24.apk"))
        shadowOf(run.app.packageManager).addResolveInfoForIntent(download,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "Browser" } })
        update.installProdButton.performClick()
        run.waitUntil("the download") { shadowOf(run.app).peekNextStartedActivity()?.data == download.data }

        update.backButton.performClick()
        run.waitFor<SettingsView>()
    }

    @Test
    fun theRemoteServerDialogSendsTheNextLoginToTheChosenServer() {
        run.launch()
        fun openDialog(): SplashRemoteConnSettingDialogBinding {
            (run.waitFor<SplashView>().binding as SplashViewBinding).settingButton.performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_remote_server_options, 0)
            return run.waitFor<RemoteConnectionDialog>().binding as SplashRemoteConnSettingDialogBinding
        }
        val dialog = openDialog()
        run.waitUntil("the stored server") { dialog.serverNameInput.text.isNotEmpty() }
        assertTrue(dialog.defaultServer.isChecked)
        assertEquals(run.stub.url().removePrefix("http://"), dialog.serverNameInput.text.toString())
        assertEquals(1, dialog.serverTypeSpinner.selectedItemPosition)

        run.press(dialog.actionAppServer)
        dialog.saveButton.performClick()
        run.waitFor<SplashView>()
        assertEquals("APP", run.preferences.getString("remoteServerType", null))
        assertFalse(run.preferences.contains("remote_server_url"))

        val again = openDialog()
        run.waitUntil("the stored type") { again.actionAppServer.isChecked }
        run.press(again.defaultServer)
        run.waitUntil("the address field") { again.serverNameContainer.visibility == View.VISIBLE }
        again.serverNameInput.setText("adres z błędem")
        again.saveButton.performClick()
        run.waitUntil("the error") { run.app.getString(R.string.invalid_url) in run.texts(run.main.binding.infoDisplayView) }

        val other = StubServer.start(0)
        run.stop()
        again.serverTypeSpinner.setSelection(1)
        again.serverNameInput.setText(other.url().removePrefix("http://"))
        again.saveButton.performClick()
        val splash = run.waitFor<SplashView>().binding as SplashViewBinding
        splash.loginInput.setText("jan.kowalski")
        splash.passwordInput.setText("Tajne123")
        splash.submitButton.performClick()
        run.waitFor<OrganizationSelectView>()
        other.stop()
    }
}
