/*
 * Links the event bus to one CallRecordStore. The bus calls onCallback with a record, which is
 * cast and passed, with the held store, to the static CallRecordStore.onCallRecordsReload.
 */
package app.callrecord;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;

import app.results.CallingSettingsChangedEvent;

/**
 * Forwards a reload event to the CallRecordStore it was created with.
 */
public final class CallRecordsReloadCallback implements Callback
{
    public final CallRecordStore store ;

    public CallRecordsReloadCallback (CallRecordStore store)
    {
        this.store  = store ;
    }

    /**
     * Done exactly when CallbackUtils.isCancelled reports this callback cancelled. ItemLoaderImpl
     * then disposes its subscription.
     */
    @Override
    public boolean isDone() { return CallbackUtils.isCancelled(this) ; }

    @Override
    public final void onCallback( Record result )
    {
        // The result must be a CallingSettingsChangedEvent, or the cast throws ClassCastException.
        CallRecordStore.onCallRecordsReload(store, (CallingSettingsChangedEvent)result );
    }
}
