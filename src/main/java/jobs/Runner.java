/*
 * A single call that starts every job the implementation holds and returns nothing.
 */
package jobs;

/**
 * Starts all of its jobs.
 */
public interface Runner {
    void runAll();
}
