/*
 * Forwards each delivered record to PhoneCallingListener.onPhoneTrackingSettingChanged with the
 * owner fixed at construction, and reports itself done once CallbackUtils sees it as cancelled.
 */
package app.calllog;

import app.callback.Callback;
import app.callback.CallbackUtils;
import app.callback.Record;

import app.results.PhoneTrackingChangedEvent;

public final class DeviceEventCallback implements Callback
{

    public final PhoneCallingListener owner;

    public DeviceEventCallback (PhoneCallingListener owner)
    {
        this.owner  = owner ;
    }

    /**
     * Completion is not tracked separately; it follows the cancellation state alone.
     */
    @Override
    public boolean isDone() { return CallbackUtils.isCancelled(this) ; }

    @Override
    public final void onCallback( Record result )
    {
        // The result must be a PhoneTrackingChangedEvent, or the cast throws
        // ClassCastException.
        PhoneCallingListener.onPhoneTrackingSettingChanged(owner, (PhoneTrackingChangedEvent)result );
    }

}
