/*
 * BackgroundTaskService starts it with an empty callback and stops it in onDestroy.
 */
package contracts;

/**
 * Runs the periodic background work until stopped; the callback runs before each piece of it.
 */
public interface SyncScheduler {
    void start(Runnable callback);

    void stop();
}
