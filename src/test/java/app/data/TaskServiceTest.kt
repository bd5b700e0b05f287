/*
 * Robolectric tests of the task service built through the data factories. An interval task keeps
 * running until its group is cancelled. A one-off task runs once, and a failing task's exception
 * is delivered once on the bus as an ErrorResult.
 */
package app.data

import app.results.ErrorResult
import com.eldevex.common.utils.Task
import com.eldevex.phonecentral.domain.interfaces.services.TaskService.IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class TaskServiceTest {

    private val module = DataModule(RuntimeEnvironment.getApplication())
    private val bus = ItemLoaderFactory.create(module, WorkSchedulerFactory.create(module), MainSchedulerFactory.create(module)).get()
    private val errors = ErrorServiceFactory.create(module, NetworkStatusFactory.create(module, ContextFactory.create(module)))
    private val tasks = TaskServiceFactory.create(module, errors, { bus }).get()

    @Test
    fun aPeriodicTaskRunsUntilItsGroupIsCancelled() {
        val runs = AtomicInteger()
        val threeRuns = CountDownLatch(3)
        // Three runs must happen within ten seconds to show that the task repeats.
        tasks.executeInterval(Task { runs.incrementAndGet(); threeRuns.countDown() }, KEEP_CHECKING_PHONE_CALL_LISTENER_STATE, "check", 50)
        assertTrue(threeRuns.await(10, TimeUnit.SECONDS))
        tasks.cancelGroup(KEEP_CHECKING_PHONE_CALL_LISTENER_STATE)
        // The first pause lets a run already under way finish; after that, the count must stay the
        // same for the next 300 ms.
        Thread.sleep(200)
        val afterCancel = runs.get()
        Thread.sleep(300)
        assertEquals(afterCancel, runs.get())
    }

    @Test
    fun aOneOffTaskRunsOnceAndItsFailureIsReportedOnce() {
        val reported = AtomicInteger()
        // Counts ErrorResult events, which arrive on a worker thread.
        bus.fetch(ErrorResult::class.java, false) { reported.incrementAndGet() }
        val ran = CountDownLatch(1)
        val runs = AtomicInteger()
        tasks.execute(Task { runs.incrementAndGet(); ran.countDown() })
        // This task's exception is reported through the bus rather than thrown to the test.
        tasks.execute(Task { throw IllegalStateException("save failed") })
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        // Half a second leaves room for a repeated run or a second report to show up.
        Thread.sleep(500)
        assertEquals(1, runs.get())
        assertEquals(1, reported.get())
    }
}
