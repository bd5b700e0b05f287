package com.eldevex.phonecentral.ui

import android.view.View
import android.widget.TextView
import app.organization.OrganizationTimezone
import app.presenter.SplashView
import app.start.StartView
import app.ui.binding.OrganizationSelectBinding
import app.ui.binding.SplashViewBinding
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.phonecentral.R
import galderix.RemoteConnectionDialog
import organization.select.OrganizationSelectView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private val BaseView<*, *, *>.splash get() = binding as SplashViewBinding

    private fun logIn(login: String, password: String): SplashView {
        val splash = run.waitFor<SplashView>()
        splash.splash.loginInput.setText(login)
        splash.splash.passwordInput.setText(password)
        splash.splash.submitButton.performClick()
        return splash
    }

    private fun organisations(): OrganizationSelectView {
        val list = run.waitFor<OrganizationSelectView>()
        run.waitUntil("organisation rows") { (list.binding as OrganizationSelectBinding).venueList.childCount > 0 }
        return list
    }

    private fun rows(list: OrganizationSelectView): List<TextView> =
        (list.binding as OrganizationSelectBinding).venueList.let { v -> (0 until v.childCount).map { v.getChildAt(it) as TextView } }

    @Test
    fun loginShowsProgressThenTheUsersOrganisations() {
        run.launch()
        val splash = logIn("jan.kowalski", "Tajne123")
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, splash.splash.progressView.visibility)
        assertEquals(run.app.getString(R.string.logging_in), splash.splash.progressView.message)
        assertEquals(listOf("Biuro Warszawa", "Biuro Kraków"), rows(organisations()).map { it.text.toString() })
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        run.launch()
        val splash = logIn(" ", "Tajne123")
        run.waitUntil("login error") { splash.splash.loginInputLayout.error != null }
        assertEquals(run.app.getString(R.string.login_empty), splash.splash.loginInputLayout.error)

        logIn("jan.kowalski", "")
        run.waitUntil("password error") { splash.splash.passwordInputLayout.error != null }
        assertEquals(run.app.getString(R.string.password_empty), splash.splash.passwordInputLayout.error)

        logIn("jan.kowalski", "zle-haslo")
        val message = run.app.getString(R.string.BaseConnectionException_400)
        run.waitUntil("message") { message in run.texts(run.main.binding.infoDisplayView) }
        assertTrue(run.shown() is SplashView)
        assertNull(run.app.session)
    }

    @Test
    fun choosingAnOrganisationStartsItsSession() {
        run.launch()
        logIn("jan.kowalski", "Tajne123")
        rows(organisations())[1].performClick()

        run.waitUntil("start screen") { run.shownViews.any { it is StartView } }
        assertEquals("org-krakow", run.app.session!!.organization!!.organizationId)
        assertNotNull(run.app.viewComponent())
        assertEquals("Europe/Warsaw", OrganizationTimezone.getDefaultOrganizationTimezone().id)
    }

    @Test
    fun theStoredAccountDecidesWhereTheAppStarts() {
        run.launch()
        logIn("jan.kowalski", "Tajne123")
        organisations()

        run.launch()
        rows(organisations()).first().performClick()
        run.waitUntil("start screen") { run.shownViews.any { it is StartView } }

        run.launch()
        run.waitUntil("start screen") { run.shownViews.any { it is StartView } }
    }

    @Test
    fun theOrganisationListLogsOutWithoutOrganisationsOrAccount() {
        run.launch()
        logIn("anna.nowak", "Haslo456")
        run.waitUntil("organisation list") { run.shownViews.any { it is OrganizationSelectView } }
        run.waitFor<SplashView>()
        assertNull(run.app.session)

        logIn("jan.kowalski", "Tajne123")
        organisations()
        run.main.onBackPressed()
        run.waitFor<SplashView>()
        assertNull(run.app.session)
    }

    @Test
    fun theSplashMenuOpensTheRemoteServerDialogOrClosesTheApp() {
        run.launch()
        val splash = run.waitFor<SplashView>()
        splash.splash.settingButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        menu.menu.performIdentifierAction(R.id.action_remote_server_options, 0)
        run.waitFor<RemoteConnectionDialog>()

        run.main.onBackPressed()
        run.waitFor<SplashView>().splash.settingButton.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_close_app, 0)
        assertTrue(run.main.isFinishing)
    }
}
