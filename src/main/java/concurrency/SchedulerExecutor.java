/*
 * Lets code that doesn't use Rx submit Runnables to the RxJava scheduler it exposes.
 */
package concurrency;

import io.reactivex.Scheduler;

/**
 * A scheduler that also runs plain Runnables.
 */
public interface SchedulerExecutor {
    Scheduler getScheduler();

    void execute(Runnable runnable);
}
