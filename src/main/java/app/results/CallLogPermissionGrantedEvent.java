package app.results;

import app.callback.Record;

/**
 * Delivered when the call-log permissions have been granted.
 */
public class CallLogPermissionGrantedEvent extends Record<Void> {
}
