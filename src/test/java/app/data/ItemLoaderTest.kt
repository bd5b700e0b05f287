/*
 * Robolectric tests of the ItemLoader event bus. Callbacks are registered per event class with
 * fetch, and deliver posts an event to them. A true flag runs callbacks on the main looper and
 * false runs them on a worker thread. A callback that reports done is dropped after a delivery
 * until it is added again.
 */
package app.data

import android.os.Looper
import app.callback.Callback
import app.results.CallingSettingsChangedEvent
import app.results.AccountLogoutEvent
import app.results.PhoneTrackingChangedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ItemLoaderTest {

    private val module = DataModule(RuntimeEnvironment.getApplication())
    private val bus = ItemLoaderFactory.create(module, WorkSchedulerFactory.create(module), MainSchedulerFactory.create(module)).get()

    @Test
    fun aRecordReachesTheCallbacksOfItsClassOnly() {
        val received = mutableListOf<String>()
        // Records whether the callback ran on the main looper.
        bus.fetch(PhoneTrackingChangedEvent::class.java, true) { received += "tracking, on the main thread: ${Looper.myLooper() == Looper.getMainLooper()}" }
        bus.fetch(AccountLogoutEvent::class.java, true) { received += "logout" }
        bus.deliver(PhoneTrackingChangedEvent())
        // Delivery is posted, not immediate: nothing has run until the main looper is idled.
        assertEquals(listOf<String>(), received)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the tracking callback ran; the logout callback, registered for another class, did
        // not.
        assertEquals(listOf("tracking, on the main thread: true"), received)
    }

    @Test
    fun withoutForceRecordsArriveOnAWorkerThread() {
        val arrived = CountDownLatch(2)
        var onMainThread = true
        // Both deliveries must reach the callback within five seconds; the flag keeps the thread
        // of the last run.
        bus.fetchLimited(CallingSettingsChangedEvent::class.java, false, 10) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            arrived.countDown()
        }
        bus.deliver(CallingSettingsChangedEvent())
        bus.deliver(CallingSettingsChangedEvent())
        assertTrue(arrived.await(5, TimeUnit.SECONDS))
        assertFalse(onMainThread)
    }

    @Test
    fun aCallbackDoneAfterADeliveryGetsNoMoreUntilAddedAgain() {
        var count = 0
        val once = object : Callback<AccountLogoutEvent> {
            // Reports done every time, so the bus drops it after its first call.
            override fun isDone() = true
            override fun onCallback(record: AccountLogoutEvent) { count++ }
        }
        bus.fetch(AccountLogoutEvent::class.java, true, once)
        // Registering the same callback twice still gives one call per delivery, as the count of 1
        // shows.
        bus.fetch(AccountLogoutEvent::class.java, true, once)
        bus.deliver(AccountLogoutEvent())
        shadowOf(Looper.getMainLooper()).idle()
        bus.deliver(AccountLogoutEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, count)
        // addCallback registers it again, so the third delivery counts.
        bus.addCallback(once)
        bus.deliver(AccountLogoutEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, count)
    }
}
