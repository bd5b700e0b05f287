package app.results;

import app.callback.Record;

/**
 * Delivered when call tracking is switched on or off, so the phone listener restarts.
 */
public class PhoneTrackingChangedEvent extends Record<Void> {
}
