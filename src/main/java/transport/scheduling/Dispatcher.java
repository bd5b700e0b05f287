/*
 * Declares the one scheduling entry point: an event for a transport context is scheduled and the
 * outcome is reported through the callback.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.TransportScheduleCallback;

public interface Dispatcher
{
    void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback );
}
