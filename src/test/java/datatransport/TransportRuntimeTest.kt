package datatransport

import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.Destination
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test

class TransportRuntimeTest {

    @Test
    fun aSentEventKeepsItsCodeAndPriority() {
        val scheduled = mutableListOf<Pair<TransportContext, EventInternal>>()
        val runtime = TransportRuntime({ 1L }, { 2L }, { context, event, _ -> scheduled.add(context to event) },
            null, WorkInitializer_Factory.newInstance(Executor {}, null, null, null))
        val backend = object : Destination {
            override fun getName() = "reports"
            override fun getExtras(): ByteArray? = null
        }
        runtime.newFactory(backend).getTransport("crash", String::class.java) { it.toByteArray() }.send(Event.ofUrgent(7, "x"))

        assertEquals(Priority.HIGHEST, scheduled.single().first.priority)
        assertEquals(7, scheduled.single().second.code)
    }
}
