/*
 * execute hands the runnable to scheduleDirect with no delay and drops the returned Disposable, so
 * the work cannot be cancelled from here.
 */
package concurrency;

/**
 * The usual execute of a SchedulerExecutor: the runnable goes to its scheduler.
 */
public final class SchedulerExecutors {
    public static void execute(SchedulerExecutor executor, Runnable runnable) {
        executor.getScheduler().scheduleDirect(runnable);
    }
}
