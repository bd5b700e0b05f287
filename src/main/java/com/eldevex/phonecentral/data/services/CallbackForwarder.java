/*
 * Adapts a CallRecordServiceImpl to the Callback interface by passing it, along with each received
 * record, to a static handler on that class.
 */
package com.eldevex.phonecentral.data.services;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;
import app.results.SyncCallRecordsEvent;

/**
 * Forwards each record to CallRecordServiceImpl.handleEvent; a record that is not a
 * SyncCallRecordsEvent throws ClassCastException.
 */
public final class CallbackForwarder implements Callback {

    public final CallRecordServiceImpl target;

    public CallbackForwarder(CallRecordServiceImpl target) {
        this.target = target;
    }

    @Override
    public boolean isDone() {
        // Done depends only on the cancellation state tracked by CallbackUtils; forwarding a
        // record never changes it.
        return CallbackUtils.isCancelled(this);
    }

    @Override
    public final void onCallback(Record callback) {
        CallRecordServiceImpl.handleEvent(target, (SyncCallRecordsEvent) callback);
    }
}
