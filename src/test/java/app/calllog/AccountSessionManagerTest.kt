/*
 * Robolectric tests of login and logout. A stored account plus a chosen organisation make
 * AccountSessionManager and LoggedInChecker agree that the user is logged in. Logout undoes both
 * the stored state and the running state. A fake ServiceController records whether the service was
 * last started or stopped.
 */
package app.calllog

import app.data.DataModule
import app.data.PreferencesFactory
import app.data.UserPreferenceServiceFactory
import app.platform.AndroidAppConfig
import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.provider.internal.model.organization.Organization
import com.google.gson.Gson
import config.OrganizationConfig
import contracts.ServiceController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AccountCredentials
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class AccountSessionManagerTest {

    private val app = RuntimeEnvironment.getApplication() as PhoneCentralApplication
    private val module = DataModule(app)
    private val preferences = UserPreferenceServiceFactory.create(module, { AndroidAppConfig(app) }, PreferencesFactory.create(module)).get()
    /**
     * Starts as true, so the logout test can only pass if stop was actually called.
     */
    private var serviceRunning = true
    private val service = object : ServiceController {
        override fun start() { serviceRunning = true }
        override fun stop() { serviceRunning = false }
    }
    private val accounts = AccountSessionManager(preferences, app, service)
    private val checker = LoggedInChecker(app, service)
    /**
     * Built from JSON with Gson; its id, name and timezone are checked after login.
     */
    private val organization = Gson().fromJson("""{"id": "org-1", "name": "Biuro", "timezone": "Asia/Tokyo"}""", Organization::class.java)

    @Test
    fun choosingAnOrganisationLogsTheStoredAccountIn() {
        // With no stored account, choosing an organisation throws instead of logging in.
        assertThrows(NotLoggedAccountException::class.java) { accounts.login(organization) }
        preferences.accountData = UserSession(AccountCredentials("jan", "refresh", "access"), null, null, null, null)
        // Credentials alone, with no organisation, don't count as logged in.
        assertFalse(accounts.isLoggedIn)
        accounts.login(organization)
        // After login, the manager and the separate checker must agree.
        assertTrue(accounts.isLoggedIn && accounts.hasActiveAccount() && checker.isLoggedIn)
        assertEquals("org-1", preferences.accountData.organization.organizationId)
        assertEquals("access", preferences.accountData.accountCredentials.accessToken)
        // Login also copies the organisation into the running app session and its timezone into
        // the global OrganizationConfig.
        assertEquals("Biuro", app.session!!.organization.name)
        assertEquals("Asia/Tokyo", OrganizationConfig.ORGANIZATION_TIME_ZONE.id)
    }

    @Test
    fun logoutClearsTheStoredAndTheRunningSession() {
        preferences.accountData = UserSession(AccountCredentials("jan", "refresh", "access"), null, null, null, null)
        preferences.isPhoneTrackingEnabled = true
        accounts.login(organization)
        accounts.logout()
        assertNull(preferences.accountData)
        assertNull(app.session)
        assertFalse(preferences.isPhoneTrackingEnabled)
        // Logout stops the service, which the fake records by setting the flag to false.
        assertFalse(serviceRunning)
        assertFalse(accounts.isLoggedIn || accounts.hasActiveAccount() || checker.isLoggedIn)
    }
}
