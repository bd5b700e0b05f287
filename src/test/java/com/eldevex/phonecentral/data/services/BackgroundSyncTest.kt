/*
 * Wires the sync, update and foreground-service code by hand through its factory classes against a
 * local StubServer, and checks their results. loggedIn logs in over HTTP and stores the session
 * for the first organisation in the preferences, so it must run before anything is built from
 * them. The sync test checks which application is chosen and that the stored and shared time
 * differences are reset. The version test checks the update lookup. The service test follows
 * BackgroundTaskService from start, through logout, to a start with no session.
 */
package com.eldevex.phonecentral.data.services

import android.provider.Settings
import android.os.Looper
import app.api.OrganizationApi
import app.data.ServiceControllerFactory
import app.di2.AppModule
import app.di2.SyncServiceClassFactory
import app.results.AccountLogoutEvent
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.uiservice.sync.BackgroundTaskService
import app.calllog.DeviceIdProvider
import app.callrecord.CallRecordStoreFactory
import app.data.ContextFactory
import app.data.DataModule
import app.data.NetworkStatusFactory
import app.data.ErrorServiceFactory
import app.data.ItemLoaderFactory
import app.data.PreferencesFactory
import app.data.MainSchedulerFactory
import app.data.WorkSchedulerFactory
import app.data.UserPreferenceServiceFactory
import app.platform.AndroidAppConfig
import app.remote.AuthRepository
import com.eldevex.common.utils.DateUtils2
import modules.NetworkModule
import modules.RecordServiceFactory
import modules.ClientBuilderFactory
import modules.ServiceModule
import modules.TokenAuthenticatorFactory
import modules.UpdateServiceFactory
import modules.WebProviderFactory
import modules.WebVersionProviderFactory
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.AccountCredentials
import session.UserSession
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stub = StubServer.start(0)
    private val module = DataModule(app)
    private val preferences = UserPreferenceServiceFactory.create(module, { AndroidAppConfig(app) }, PreferencesFactory.create(module)).get()

    @After
    fun tearDown() {
        stub.stop()
        // Sync changes DateUtils2's process-wide difference, so it is reset for the next test.
        DateUtils2.timeDifferenceChanged(0)
    }

    private fun loggedIn(): UserSession {
        // Set first, so the clients built from these preferences in each test talk to the
        // StubServer.
        preferences.remoteServerUrl = stub.url()
        val auth = AuthRepository("terminal-1", Retrofit.Builder().baseUrl(stub.url()).addConverterFactory(GsonConverterFactory.create())
            .build().create(OrganizationApi::class.java), "phone-central", "phone-central-secret")
        val token = auth.login("jan.kowalski", "Tajne123")
        // Returned and also stored as preferences.accountData, for code that reads the session
        // from the preferences.
        return UserSession(AccountCredentials("jan.kowalski", token.refreshToken, token.accessToken), auth.getOrganizations(token.accessToken)[0], null, null, null)
            .also { preferences.accountData = it }
    }

    @Test
    fun theSyncPicksTheEnabledCallRecorderAndMeasuresTheServerTime() {
        val session = loggedIn()
        // A stale non-zero difference; the assertions after sync show it replaced by 0, the
        // difference measured against a server on the same machine's clock.
        preferences.timeDifference = 90_000
        val network = NetworkModule()
        val web = WebProviderFactory.webProvider(network, ClientBuilderFactory.providesBuilder(network, NetworkConfig(), null,
            TokenAuthenticatorFactory.tokenAuthenticator(network, preferences, null)), preferences, session)
        val bus = ItemLoaderFactory.create(module, WorkSchedulerFactory.create(module), MainSchedulerFactory.create(module)).get()
        val records = RecordServiceFactory.callRecordService(ServiceModule(session), CallRecordStoreFactory.newInstance(bus, preferences), web, preferences, app, bus)
        val sync = DataSyncServiceImplFactory.newInstance(
            SyncNotifierFactory.newInstance(),
            ErrorServiceFactory.create(module, NetworkStatusFactory.create(module, ContextFactory.create(module))).get(),
            ApplicationImporterFactory.newInstance(session, web, AndroidAppConfig(app), CallRecordServiceDelegateFactory.newInstance(records)),
            TimeSyncTaskFactory.newInstance(preferences),
            preferences,
            SyncTimestampsFactory.newInstance())
        sync.sync(null)
        // After one sync, the stored call-recorder app is 7, the organisation's enabled
        // CALL_RECORDER application, and both the stored and the shared time difference are 0.
        assertEquals(7L, preferences.callRecordAppId)
        assertEquals(0L, preferences.timeDifference)
        assertEquals(0L, DateUtils2.getTimeDifference())
    }

    @Test
    fun theVersionCheckFindsTheNewestTestAndProdVersionsOnTheChosenServer() {
        // Gives the device a fixed ANDROID_ID for DeviceIdProvider to read.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val service = ServiceModule(loggedIn())
        val versions = UpdateServiceFactory.updateService(service, WebVersionProviderFactory.webVersionProviderService(
            service, NetworkConfig(), preferences, DeviceIdProvider(preferences, app)))
        // From installed version 22 the server offers prod 24 and test 25; from 25 nothing newer
        // exists, so both results become null.
        versions.checkForUpdates("22")
        assertEquals("24", versions.prodVersion.version)
        assertEquals("http://127.0.0.1/apk/phonecentral-24.apk", versions.prodVersion.url)
        assertEquals("25", versions.testVersion.version)
        versions.checkForUpdates("25")
        assertEquals(null, versions.prodVersion)
        assertEquals(null, versions.testVersion)
    }

    @Test
    fun theForegroundServiceRunsWithTheSessionUntilItEnds() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val application = app as PhoneCentralApplication
        val bus = ItemLoaderFactory.create(module, WorkSchedulerFactory.create(module), MainSchedulerFactory.create(module)).get()
        // The controller starts whichever service class AppModule supplies, and it reacts to
        // events on bus.
        val controller = ServiceControllerFactory.provideServiceController(module, app, SyncServiceClassFactory.provideSyncServiceClazz(AppModule()), bus)

        // The session must be on the application before start, because the service checks it when
        // it starts.
        application.session = loggedIn()
        controller.start()
        // Robolectric records the start instead of running it, so the intent is taken from its
        // queue and the service is built from it by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(BackgroundTaskService::class.java.name, started.component!!.className)
        // Delivers the intent with flags 0 and start id 1; the service moves to the foreground
        // under the sync title and keeps running.
        val service = Robolectric.buildService(BackgroundTaskService::class.java, started).create().startCommand(0, 1)
        assertEquals(app.getString(R.string.sync_service_title),
            shadowOf(shadowOf(service.get()).lastForegroundNotification).contentTitle)
        assertFalse(shadowOf(service.get()).isStoppedBySelf)

        // A logout event on bus, delivered once the main looper runs, makes the controller stop
        // the service.
        bus.deliver(AccountLogoutEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BackgroundTaskService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // A service started with no session stops itself at once.
        application.session = null
        val orphan = Robolectric.buildService(BackgroundTaskService::class.java, started).create().startCommand(0, 2)
        assertTrue(shadowOf(orphan.get()).isStoppedBySelf)
    }
}
