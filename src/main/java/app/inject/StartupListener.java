/*
 * One callback with no arguments; it carries neither a result nor an error.
 */
package app.inject;

/**
 * Told when the app has been started for a chosen organisation.
 */
public interface StartupListener {
    void onApplicationStarted();
}
