package app.results;

import app.callback.Record;

/**
 * Delivered when the location permission has been granted.
 */
public class LocationPermissionGrantedEvent extends Record<Void> {
}
