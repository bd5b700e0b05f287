package app.results;

import app.callback.Record;

/**
 * Delivered to tear the running work down: tasks stop and the phone listener stops listening.
 */
public class ResetApplicationEvent extends Record<Void> {
}
