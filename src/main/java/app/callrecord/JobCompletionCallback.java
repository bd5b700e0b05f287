package app.callrecord;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;

import app.results.CallingSettingsChangedEvent;

/**
 * Forwards a reload result to CallRecordStore for the job it was created with.
 */
public final class JobCompletionCallback implements Callback
{
    public final CallRecordStore job ;

    public JobCompletionCallback (CallRecordStore job)
    {
        this.job  = job ;
    }

    @Override
    public boolean isDone() { return CallbackUtils.isCancelled(this) ; }

    @Override
    public final void onCallback( Record result )
    {
        // The result must be a CallingSettingsChangedEvent, or the cast throws ClassCastException.
        CallRecordStore.onCallRecordsReload(job, (CallingSettingsChangedEvent)result );
    }
}
