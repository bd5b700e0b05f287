/*
 * A single boolean query; implementations decide what counts as logged in.
 */
package services;

/**
 * Tells whether an account is logged in for this run of the app.
 */
public interface LoginChecker {
    boolean isLoggedIn();
}
