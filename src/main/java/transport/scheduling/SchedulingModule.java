/*
 * Creates the WorkScheduler for transport scheduling as a JobInfoScheduler built from the context,
 * event store and scheduler config.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import app.task.TaskExecutor;

public abstract class SchedulingModule
{
    /**
     * Static and package-private, so SchedulerFactory calls it without an instance; each call
     * constructs a new JobInfoScheduler.
     */
    static WorkScheduler createScheduler(
            Context context,
            EventStore eventStore,
            SchedulerConfig config,
            TaskExecutor guard )
    {
        return new JobInfoScheduler(context, eventStore, config);
    }
}
