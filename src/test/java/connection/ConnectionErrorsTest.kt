package connection

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class ConnectionErrorsTest {

    @Test
    fun exceptionsGiveTheCodesTheErrorMessagesUse() {
        assertEquals(0, ConnectionErrors.convertConnectionErrorByException(null as Throwable?))
        assertEquals(2, ConnectionErrors.convertConnectionErrorByException(SocketTimeoutException("HTTP 500")))
        assertEquals(1, ConnectionErrors.convertConnectionErrorByException(IOException("Failed to connect to /127.0.0.1:8080")))
        assertEquals(1, ConnectionErrors.convertConnectionErrorByException(IOException("Unable to resolve host \"example\"")))
        assertEquals(-1, ConnectionErrors.convertConnectionErrorByException(IOException()))
    }

    @Test
    fun messagesAreClassifiedByTheFirstRuleThatMatches() {
        assertEquals(2, ConnectionErrors.obtainConnectionError("connect timed out, HTTP 502"))
        assertEquals(500, ConnectionErrors.obtainConnectionError("HTTP 500 Internal Server Error"))
        assertEquals(404, ConnectionErrors.obtainConnectionError("HTTP 404 Not Found"))
        assertEquals(502, ConnectionErrors.obtainConnectionError("HTTP 502 Bad Gateway"))
        assertEquals(100991, ConnectionErrors.obtainConnectionError("SSL handshake failed"))
        assertEquals(100992, ConnectionErrors.obtainConnectionError("Bad User Credentials"))
        assertEquals(100992, ConnectionErrors.obtainConnectionError("user not found"))
        assertEquals(-1, ConnectionErrors.obtainConnectionError("HTTP 418"))
        assertEquals(-1, ConnectionErrors.obtainConnectionError(null))
    }
}
