/*
 * Three report calls; only reportIfEnabled narrows its argument to Exception.
 */
package core;

/**
 * Sends errors to crash reporting.
 */
public interface ErrorService {
    void report(Throwable exception);

    void reportIfEnabled(Exception exception);

    void forceReport(Throwable exception);
}
