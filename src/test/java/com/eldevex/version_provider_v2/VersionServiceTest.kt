package com.eldevex.version_provider_v2

import com.eldevex.common.exception.TokenInvalidException
import com.eldevex.provider.common.exception.ConnectionException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import stub.StubServer

class VersionServiceTest {

    private val stub = StubServer.start(0)
    private var storedToken: String? = null
    private val store = object : TokenStore {
        override fun saveToken(jwtToken: String?) { storedToken = jwtToken }
        override fun loadToken() = storedToken
        override fun clearToken() { storedToken = null }
    }
    private val service = VersionProviderFactory().createVersionService(
        NetworkConfig().clientBuilder, VersionProviderServerType.CUSTOM, "terminal-1", store, stub.url())

    @After
    fun tearDown() = stub.stop()

    @Test
    fun versionsComeWithAFetchedTokenNewestFirst() {
        val versions = service.getAppVersions("10", "ANDROID_PHONE_CENTRAL", listOf("TEST", "PROD"))
        assertEquals(listOf("25", "24"), versions.map { it.version })
        assertEquals(listOf("TEST", "PROD"), versions.map { it.status })
        assertEquals("http://127.0.0.1/apk/phonecentral-24.apk", versions[1].filePath)
        assertNotNull(storedToken)
    }

    @Test
    fun aRefusedTokenIsReplacedOnce() {
        storedToken = "expired"
        assertEquals(1, service.getAppVersions("25", "ANDROID_PHONE_CENTRAL", listOf("TEST")).size)
        assertNotEquals("expired", storedToken)
    }

    @Test
    fun anHtmlErrorPageFromTheTokenEndpointIsARefusedToken() {
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        try {
            val other = VersionProviderFactory().createVersionService(NetworkConfig().clientBuilder,
                VersionProviderServerType.CUSTOM, "terminal-1", store, "http://127.0.0.1:${page.address.port}")
            val e = assertThrows(ConnectionException::class.java) { other.getAppVersions("10", "ANDROID_PHONE_CENTRAL", listOf("TEST")) }
            assertEquals(TokenInvalidException().message, e.details)
        } finally {
            page.stop(0)
        }
    }
}
