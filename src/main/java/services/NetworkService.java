/*
 * A single boolean query; any caching or listening is left to implementations.
 */
package services;

/**
 * Tells whether the device is online.
 */
public interface NetworkService {
    boolean isInternetAvailable();
}
