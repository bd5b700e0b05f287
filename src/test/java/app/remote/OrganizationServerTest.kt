/*
 * Runs AuthRepository and the web provider built by NetworkModule against a local StubServer over
 * real HTTP. The tests cover login, organisation lookup, token refresh, paging and call-record
 * upload, and how server and network failures turn into ProviderException, ConnectionException and
 * TokenInvalidException. JUnit creates a new instance for each test, so each test gets a fresh
 * server and preference store. setUp points the preferences at the server before any Retrofit
 * client reads its URL. loggedIn stores the session in the preferences, and the provider's
 * requests follow whatever tokens are stored there, so tests change tokens by rewriting
 * preferences.accountData.
 */
package app.remote

import android.content.Context
import com.sun.net.httpserver.HttpServer
import app.api.OrganizationApi
import com.eldevex.common.exception.TokenInvalidException
import com.eldevex.phonecentral.data.services.PreferenceSettings
import com.eldevex.provider.common.exception.ConnectionException
import com.eldevex.provider.common.exception.ProviderException
import com.eldevex.provider.internal.domain.include.ApplicationInclude
import converters.ApiDateFormatter
import modules.NetworkModule
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paging.PagedFetcher
import provider.WebProvider
import records.CallRecordDto
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.AccountCredentials
import session.UserSession
import stub.StubServer
import web.ListQuery
import java.net.InetSocketAddress
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrganizationServerTest {

    /**
     * Started with port 0 and reached only through url(), so no test depends on a fixed port;
     * tearDown stops it after each test.
     */
    private val stub = StubServer.start(0)
    private val preferences = PreferenceSettings(null, RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE))
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        // Must come first, because the next statement takes its base URL from
        // preferences.serverUrl.
        preferences.remoteServerUrl = stub.url()
        val api = Retrofit.Builder().baseUrl(preferences.serverUrl).addConverterFactory(GsonConverterFactory.create())
            .client(NetworkConfig().clientBuilder.build()).build().create(OrganizationApi::class.java)
        // The fourth argument is the value that aWrongPasswordEndsInTheProviderErrorOfItsStatus
        // checks never appears in error texts.
        auth = AuthRepository("terminal-1", api, "phone-central", "phone-central-secret")
    }

    @After
    fun tearDown() = stub.stop()

    /** Logs in, stores the session as the app does and builds the organisation's web provider. */
    private fun loggedIn(): WebProvider {
        val token = auth.login("jan.kowalski", "Tajne123")
        val org = auth.getOrganizations(token.accessToken)[0]
        // The three trailing nulls leave the session's other parts unset; these tests need only
        // the credentials and the first organisation.
        val session = UserSession(AccountCredentials("jan.kowalski", token.refreshToken, token.accessToken), org, null, null, null)
        // Stored before the authenticator is built: a refused token is refreshed from the refresh
        // token held here, as aRefusedAccessTokenIsRefreshedOnceAndKept shows by making that token
        // unusable.
        preferences.accountData = session
        val network = NetworkModule()
        // The authenticator gets both the preferences and auth, so when a token is refused it can
        // call auth and write the new pair back where the provider reads it.
        val builder = network.createClientBuilder(NetworkConfig(), null, network.createTokenAuthenticator(preferences, auth))
        return network.createWebProvider(builder, preferences, session)
    }

    @Test
    fun loginGivesTheUsersOrganisations() {
        // The account's access token lists its two organisations in server order; the first is the
        // one loggedIn picks.
        val organizations = auth.getOrganizations(auth.login("jan.kowalski", "Tajne123").accessToken)
        assertEquals(listOf("org-warszawa", "org-krakow"), organizations.map { it.organizationId })
        assertEquals(listOf("Biuro Warszawa", "Biuro Kraków"), organizations.map { it.name })
        assertEquals("Europe/Warsaw", organizations[0].timezone)
    }

    @Test
    fun aWrongPasswordEndsInTheProviderErrorOfItsStatus() {
        // The password differs only in case, so the server refuses the grant with status 400, and
        // its error title is carried over as the single error.
        val error = assertThrows(ProviderException::class.java) { auth.login("jan.kowalski", "tajne123") }
        assertEquals(400, error.code)
        assertEquals("invalid_grant_Bad credentials", error.errors.single().title)
        // Joins message and request details so one search covers both texts.
        val texts = listOf(error.message, error.requestDetails).joinToString()
        // Neither the wrong password nor the client value from setUp may appear in either text,
        // while the masked password=*** form must; comparing all three checks as one list gives a
        // single readable failure.
        assertEquals(listOf(false, false, true), listOf("tajne123" in texts, "phone-central-secret" in texts, "password=***" in texts))
        // A malformed access token is also reported as ProviderException.
        assertThrows(ProviderException::class.java) { auth.getOrganizations("not-a-token") }
    }

    @Test
    fun aRefreshGivesANewPairAndUsesUpTheOldRefreshToken() {
        val first = auth.login("jan.kowalski", "Tajne123")
        // A refresh rotates the pair: the new access token differs and works, and reusing the
        // first refresh token then fails with TokenInvalidException.
        val second = auth.refreshToken(first.refreshToken)
        assertNotEquals(first.accessToken, second.accessToken)
        assertEquals(2, auth.getOrganizations(second.accessToken).size)
        assertThrows(TokenInvalidException::class.java) { auth.refreshToken(first.refreshToken) }
    }

    @Test
    fun aRefreshRefusedWithoutAJsonBodyIsAProviderError() {
        // A local HttpServer on a free port acts as a failing gateway: every request gets status
        // 502, with an HTML page when the refresh token in the query string is "page" and no body
        // otherwise.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { exchange ->
            val page = if ("refresh_token=page" in exchange.requestURI.query) "<html>502 Bad Gateway</html>".toByteArray() else ByteArray(0)
            // A length of -1 tells HttpServer to send no body at all, which gives the empty case;
            // otherwise the page's byte count is declared.
            exchange.sendResponseHeaders(502, if (page.isEmpty()) -1 else page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        proxy.start()
        // A plain Retrofit client without NetworkConfig's settings is enough here, since only the
        // refresh call is made.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${proxy.address.port}").addConverterFactory(GsonConverterFactory.create())
            .build().create(OrganizationApi::class.java)
        val behindProxy = AuthRepository("terminal-1", api, "phone-central", "phone-central-secret")
        // Both a non-JSON body and no body at all must end as ProviderException.
        for (refreshToken in listOf("page", "empty")) {
            assertThrows(ProviderException::class.java) { behindProxy.refreshToken(refreshToken) }
        }
        proxy.stop(0)
    }

    @Test
    fun applicationsComePageByPage() {
        val web = loggedIn()
        // Pages hold at most two items and are numbered from 0: of the three applications, page 0
        // gives ids 3 and 5, and page 1 gives the remaining call recorder.
        val query = ListQuery().apply { limit = 2 }
        assertEquals(listOf(3L, 5L), web.getApplications(query, ApplicationInclude.values().toList()).map { it.id })
        query.setPage(1)
        val last = web.getApplications(query, ApplicationInclude.values().toList())
        assertEquals(listOf("CALL_RECORDER"), last.map { it.code })
        assertEquals("ENABLED", last.single().status.name)
    }

    @Test
    fun aRefusedAccessTokenIsRefreshedOnceAndKept() {
        val web = loggedIn()
        val session = preferences.accountData
        // Only the stored access token is spoiled; the refresh token stays valid, so one refresh
        // can succeed.
        session.accountCredentials.accessToken = "expired"
        preferences.accountData = session
        // All three applications still come back, because the refused token was refreshed during
        // the call.
        assertEquals(3, web.getApplications(ListQuery(), listOf()).size)
        // The refreshed access token was written back to preferences, and the server accepts it.
        val refreshed = preferences.accountData.accountCredentials.accessToken
        assertNotEquals("expired", refreshed)
        assertEquals(2, auth.getOrganizations(refreshed).size)
        // Now both stored tokens are unusable, so the retry's refresh fails and the call ends in
        // ConnectionException, whose details carry TokenInvalidException's message.
        preferences.accountData = session.apply { accountCredentials.updateTokens("expired", "used") }
        val error = assertThrows(ConnectionException::class.java) { web.getApplications(ListQuery(), listOf()) }
        assertEquals(TokenInvalidException().message, error.details)
    }

    @Test
    fun callRecordsArePostedAndListedBackFromADate() {
        val web = loggedIn()
        val now = System.currentTimeMillis()
        // Posts two 30-second records to application 7: one started two hours ago, one a minute
        // ago.
        for ((number, at) in listOf("500100200" to now - 7_200_000, "600300400" to now - 60_000)) {
            web.postCallRecord("7", CallRecordDto().apply {
                phoneNumber = number; createdAt = Date(at); startedAt = Date(at); finishedAt = Date(at + 30_000)
                status = "RECEIVED"; type = "INCOMING"
            })
        }
        // The lower bound is one hour back, in the API's date format, so only the record from a
        // minute ago matches.
        val query = ListQuery().apply { setDateFrom(ApiDateFormatter().format(Date(now - 3_600_000))) }
        val recent = PagedFetcher(1) { web.getCallRecords("7", it) }.fetchAll(query)
        assertEquals(listOf("600300400"), recent.map { it.phoneNumber })
        // Compared in whole seconds, so the check holds whether or not milliseconds survive the
        // round trip.
        assertEquals(Date(now - 60_000).time / 1000, recent.single().startedAt.time / 1000)
        // Without a date filter, both posted records come back.
        assertEquals(2, web.getCallRecords("7", ListQuery()).size)
    }

    @Test
    fun failuresBecomeTheAppsErrorCodes() {
        val web = loggedIn()
        // An empty record is refused with 422, and the first error lists created_at in its
        // warnings.
        val invalid = assertThrows(ProviderException::class.java) { web.postCallRecord("7", CallRecordDto()) }
        assertEquals(422, invalid.code)
        assertEquals("invalid_value", invalid.errors.first().title)
        assertEquals(listOf("created_at"), invalid.errors.first().warnings)
        // An unknown application id gives 404.
        assertEquals(404, assertThrows(ProviderException::class.java) { web.getCallRecords("99", ListQuery()) }.code)
        val stranger = auth.login("anna.nowak", "Haslo456")
        // Putting the second account's tokens into the stored session makes the same provider call
        // as that user, who may not read application 7 and so gets 403.
        preferences.accountData = preferences.accountData.apply { accountCredentials.updateTokens(stranger.accessToken, stranger.refreshToken) }
        assertEquals(403, assertThrows(ProviderException::class.java) { web.getCallRecords("7", ListQuery()) }.code)
        // Once the server is stopped there is no HTTP status, and the failure becomes a
        // ConnectionException with code 1.
        stub.stop()
        assertEquals(1, assertThrows(ConnectionException::class.java) { web.getCallRecords("7", ListQuery()) }.code)
    }
}
