/*
 * Robolectric tests that drive PhoneCallingListener with fake call-state events and a fake
 * call-log provider. They check the records it stores and uploads to a StubServer, and a second
 * test checks how CallRecordStore orders and filters records. The init block wires the real
 * modules by hand. It logs in against the stub through AuthRepository, stores the session and
 * settings, then builds the store and the call-record service from them. The call-log rows live in
 * a shared companion list that the provider reads on every query.
 */
package app.calllog

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.telephony.TelephonyManager
import app.api.OrganizationApi
import app.callrecord.CallRecordStore
import app.callrecord.CallRecordStoreFactory
import app.callrecord.JobRunnerFactory
import app.data.DataModule
import app.data.NetworkStatusFactory
import app.data.ErrorServiceFactory
import app.data.ContextFactory
import app.data.ItemLoaderFactory
import app.data.PreferencesFactory
import app.data.MainSchedulerFactory
import app.data.TaskServiceFactory
import app.data.WorkSchedulerFactory
import app.data.UserPreferenceServiceFactory
import app.platform.AndroidAppConfig
import app.remote.AuthRepository
import com.eldevex.phonecentral.data.services.NetworkStatus
import com.eldevex.phonecentral.data.services.SyncNotifierFactory
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordExportStatus.NEW
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordExportStatus.SENT
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordStatus.MISSED
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordStatus.RECEIVED
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordType.INCOMING
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordType.OUTGOING
import modules.NetworkModule
import modules.RecordServiceFactory
import modules.ClientBuilderFactory
import modules.ServiceModule
import modules.TokenAuthenticatorFactory
import modules.WebProviderFactory
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.AccountCredentials
import session.UserSession
import stub.StubServer
import web.ListQuery
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CallTrackingTest {

    /** The phone's call log, as the system's call-log provider serves it. */
    class CallLogProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns only rows strictly newer than the first selection argument, read as epoch
         * milliseconds, newest first. Columns come in the order callLog writes them, and the
         * projection, selection text and sortOrder are ignored. For example, with the bound
         * now-1000, a row at now passes and a row at now-1000 does not.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION)).apply {
                rows.filter { it[1] as Long > args!![0].toLong() }.sortedByDescending { it[1] as Long }.forEach { addRow(it) }
            }
        /**
         * Writes do nothing here; rows change only through callLog.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion object so the provider instance Robolectric creates and the
             * test code see the same list.
             */
            val rows = mutableListOf<Array<Any>>()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stub = StubServer.start(0)
    private val module = DataModule(app)
    private val preferences = UserPreferenceServiceFactory.create(module, { AndroidAppConfig(app) }, PreferencesFactory.create(module)).get()
    private val bus = ItemLoaderFactory.create(module, WorkSchedulerFactory.create(module), MainSchedulerFactory.create(module)).get()
    private val session: UserSession
    private val store: CallRecordStore
    private val records: contracts.CallRecordService

    init {
        // The shared list outlives each test, so it is emptied before any rows are added.
        CallLogProvider.rows.clear()
        // Registers the provider under the call-log authority so the app's call-log queries reach
        // it.
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        // Both permissions are granted so the listener may read the call state and the call log.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        // A custom server URL overrides the server type, so every request goes to the stub.
        preferences.remoteServerUrl = stub.url()
        val auth = AuthRepository("terminal-1", Retrofit.Builder().baseUrl(stub.url()).addConverterFactory(GsonConverterFactory.create())
            .build().create(OrganizationApi::class.java), "phone-central", "phone-central-secret")
        // A real login against the stub; its tokens and first organisation make up the session.
        val token = auth.login("jan.kowalski", "Tajne123")
        session = UserSession(AccountCredentials("jan.kowalski", token.refreshToken, token.accessToken), auth.getOrganizations(token.accessToken)[0], null, null, null)
        preferences.accountData = session
        // Tracking on and a non-zero app id are both needed for call recording to count as
        // enabled. 7 is also the app id the uploads are read back under.
        preferences.isPhoneTrackingEnabled = true
        preferences.callRecordAppId = 7
        store = CallRecordStoreFactory.create({ bus }, { preferences }).get()
        // The service works over the same store, so uploads change what store.callRecords shows.
        records = RecordServiceFactory.callRecordService(ServiceModule(session), store, webProvider(auth), preferences, app, bus)
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Builds the web client from a token authenticator over auth, a client builder using it, and
     * the stored session. With null, the authenticator has no AuthRepository behind it; the final
     * read-back uses that form.
     */
    private fun webProvider(auth: AuthRepository?) = NetworkModule().let { network ->
        val authenticator = TokenAuthenticatorFactory.tokenAuthenticator(network, preferences, auth)
        WebProviderFactory.webProvider(network, ClientBuilderFactory.providesBuilder(network, NetworkConfig(), null, authenticator), preferences, session)
    }

    /**
     * Adds a row in the column order the provider declares: number, date in milliseconds, call-log
     * type, duration in seconds.
     */
    private fun callLog(number: String, at: Long, type: Int, seconds: Int) = CallLogProvider.rows.add(arrayOf(number, at, type, seconds))

    /**
     * The listener stores records asynchronously, so this polls every 50 ms for up to 10 seconds
     * until at least count records exist, then returns a copy. On timeout it returns whatever is
     * there, and the assertions report the gap.
     */
    private fun waitForRecords(count: Int): List<CallRecord> {
        val until = System.currentTimeMillis() + 10_000
        while (store.callRecords.size < count && System.currentTimeMillis() < until) Thread.sleep(50)
        return store.callRecords.toList()
    }

    @Test
    fun callsBecomeNewRecordsMatchedToTheCallLogAndAreUploaded() {
        // Outgoing calls are off by default and the store hides them then, as the second test
        // shows, so this lets the outgoing call count.
        preferences.isSendOutgoingCalling = true
        JobRunnerFactory.newInstance(SyncNotifierFactory.newInstance(), store).runAll()
        val tasks = TaskServiceFactory.create(module, ErrorServiceFactory.create(module, NetworkStatusFactory.create(module, ContextFactory.create(module))), { bus }).get()
        val listener = PhoneCallingListener(app, NetworkStatus(app), tasks, preferences, CallLogPermissionHelper(bus), records, bus)
        listener.start()
        // Android gives every state with the call's number to an app that may read the call log.
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listener
        // Every call-log row gets this same timestamp; the provider still returns only rows newer
        // than the bound the listener passes.
        val now = System.currentTimeMillis()

        // This call's states carry its number only while ringing, then null and empty; the final
        // key check shows it yields no record.
        callLog("800900100", now, CallLog.Calls.INCOMING_TYPE, 5)
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "800900100")
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, null)
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "")

        // A fully reported answered call: the 42 seconds in the log become a RECEIVED INCOMING
        // record with duration 42.
        callLog("500100200", now, CallLog.Calls.INCOMING_TYPE, 42)
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "500100200")
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "500100200")
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "500100200")
        // Each wait makes sure the previous call's record is stored before the next call's states
        // arrive.
        waitForRecords(1)

        // Ringing then idle, with no off-hook state, is a missed call; its MISSED_TYPE row has
        // duration 0.
        callLog("600300400", now, CallLog.Calls.MISSED_TYPE, 0)
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "600300400")
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "600300400")
        waitForRecords(2)

        // An outgoing call starts at off-hook, with no ringing state.
        callLog("700500600", now, CallLog.Calls.OUTGOING_TYPE, 65)
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "700500600")
        phone.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "700500600")
        val calls = waitForRecords(3).associateBy { it.phoneNumber }
        // Keyed by phone number, so the key set shows exactly which calls were recorded.
        assertEquals("states without a number record nothing", setOf("500100200", "600300400", "700500600"), calls.keys)

        // Every record starts as NEW, meaning not yet uploaded.
        assertEquals(listOf(RECEIVED, INCOMING, 42, NEW), calls.getValue("500100200").let { listOf(it.status, it.type, it.duration, it.callRecordExportStatus) })
        assertEquals(listOf(MISSED, INCOMING, 0, NEW), calls.getValue("600300400").let { listOf(it.status, it.type, it.duration, it.callRecordExportStatus) })
        assertEquals(listOf(RECEIVED, OUTGOING, 65, NEW), calls.getValue("700500600").let { listOf(it.status, it.type, it.duration, it.callRecordExportStatus) })

        // Uploads the NEW records and marks each one SENT in the store.
        records.sendNewRecords()
        assertEquals(listOf(SENT, SENT, SENT), store.callRecords.map { it.callRecordExportStatus })
        // Reads the records back from the stub under app id 7 with a default query, which is page
        // 0 with limit 100.
        val onServer = webProvider(null).getCallRecords("7", ListQuery()).associateBy { it.phoneNumber }
        assertEquals(setOf("500100200", "600300400", "700500600"), onServer.keys)
        // The 65-second duration becomes the gap between start and finish: 65 × 1000 = 65,000 ms.
        assertEquals(65_000, onServer.getValue("700500600").let { it.finishedAt.time - it.startedAt.time })
        // On the server, status and type come back as plain strings.
        assertEquals(listOf("MISSED", "INCOMING"), onServer.getValue("600300400").let { listOf(it.status, it.type) })
    }

    @Test
    fun theStoreShowsNewRecordsFirstAndHidesWhatTheSettingsTurnOff() {
        // record builds a call ago minutes before now, with equal start and finish times and
        // duration 10.
        val minute = 60_000L
        fun record(number: String, ago: Long, status: CallRecord.CallRecordStatus, type: CallRecord.CallRecordType, export: CallRecord.CallRecordExportStatus) =
            Date(System.currentTimeMillis() - ago * minute).let { CallRecord(number, it, it, status, type, 10, export) }
        // Record 1 is SENT from 1 minute ago; records 2, 3 and 4 are NEW, from 5, 2 and 3 minutes
        // ago.
        val all = listOf(
            record("1", 1, RECEIVED, INCOMING, SENT), record("2", 5, RECEIVED, INCOMING, NEW),
            record("3", 2, MISSED, INCOMING, NEW), record("4", 3, RECEIVED, OUTGOING, NEW))
        preferences.isSendOutgoingCalling = true
        // Each round restarts the store and then replaces its records, so the stream's first value
        // reflects the settings at that point.
        store.restart()
        store.replaceRecords(all)
        // NEW records come first, newest first (3 at 2 min, 4 at 3 min, 2 at 5 min), then the SENT
        // record 1.
        assertEquals(listOf("3", "4", "2", "1"), store.callRecordsStream.blockingFirst().map { it.phoneNumber })
        preferences.isSendMissedIncomingCalling = false
        preferences.isSendOutgoingCalling = false
        store.restart()
        store.replaceRecords(all)
        // With missed and outgoing calls turned off, 3 (missed) and 4 (outgoing) drop out and the
        // rest keep their order.
        assertEquals(listOf("2", "1"), store.callRecordsStream.blockingFirst().map { it.phoneNumber })
    }
}
