/*
 * A start/stop pair with no return value, so callers get no signal of success.
 */
package contracts;

/**
 * Starts and stops the app's background service.
 */
public interface ServiceController {
    void start();

    void stop();
}
