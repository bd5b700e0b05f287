/*
 * One method maps any Throwable to user-facing text; implementations choose the wording.
 */
package app.services;

/**
 * Turns an error into the message the user is shown.
 */
public interface ErrorMessageProvider {
    String getErrorMessage(Throwable throwable);
}
