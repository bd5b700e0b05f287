package app.results;

import app.callback.Record;

/**
 * Delivered when the missed or outgoing call setting changes, so the call list is filtered again.
 */
public class CallingSettingsChangedEvent extends Record<Void> {
}
