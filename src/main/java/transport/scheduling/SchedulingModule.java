package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import jobscheduling.JobInfoScheduler;
import jobscheduling.Scheduler;

import persistence.EventStore;

import sync.Guard;

public abstract class SchedulingModule
{
    /**
     * Always returns a new JobInfoScheduler built from the context, the event store and the
     * config.
     */
    static Scheduler createScheduler(
            Context context,
            EventStore eventStore,
            SchedulerConfig config,
            Guard guard )
    {
        return new JobInfoScheduler(context, eventStore, config);
    }
}
