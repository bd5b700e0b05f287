/*
 * Schedules transport events off the caller's thread. schedule posts work to the executor and
 * returns at once; on that thread the backend named by the transport context is looked up, the
 * event is decorated by it, and the guard runs a step that persists the event and schedules upload
 * work. The callback gets null on success, an IllegalArgumentException for an unregistered
 * backend, or whatever exception the work raised.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import datatransport.TransportRuntime;

import app.task.TaskExecutor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.TransportScheduleCallback;

public class EventDispatcher implements Dispatcher
{
    /**
     * Logs under the TransportRuntime class name, so these warnings appear alongside the runtime's
     * own messages.
     */
    private static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;

    private final BackendRegistry backendRegistry;

    private final WorkScheduler scheduler;

    private final EventStore eventStore;

    private final TaskExecutor guard;

    public EventDispatcher(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler scheduler,
            EventStore eventStore,
            TaskExecutor guard
    )
    {

        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.guard = guard ;

    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback )
    {
        // The callback may run on the executor's thread after this method has returned.
        executor.execute(() -> scheduleEvent( transportContext, callback, eventInternal));
    }

    private Object persistAndSchedule(final TransportContext transportContext, final EventInternal eventInternal)
    {
        eventStore.persist(transportContext, eventInternal);
        // The event is stored before work is scheduled, so the scheduled job can find it; 1 is
        // passed as the attempt number.
        scheduler.schedule(transportContext, 1);
        return null;
    }

    private void scheduleEvent(TransportContext transportContext, TransportScheduleCallback transportCallback, EventInternal eventInternal) {
        try {
            TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
            if (backend == null) {
                String errorMsg =
                        String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                LOGGER.warning(errorMsg);
                transportCallback.onSchedule(new IllegalArgumentException(errorMsg));
            } else {
                // The decorated event, not the original, is what gets persisted.
                EventInternal evt = backend.decorate(eventInternal);
                guard.executeTask( () -> persistAndSchedule(transportContext, evt) );
                // Success is reported only after guard.executeTask returns without throwing.
                transportCallback.onSchedule(null);
            }
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            transportCallback.onSchedule(e);
        }
    }
}
