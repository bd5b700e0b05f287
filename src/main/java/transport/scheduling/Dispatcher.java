package transport.scheduling;

import datatransport.TransportContext;
import datatransport.EventInternal;
import transport.TransportScheduleCallback;

/**
 * Accepts an event for delivery and reports the outcome through the callback.
 */
public interface Dispatcher
{
    /**
     * The callback receives null on success, or the exception that stopped scheduling.
     */
    void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback );
}
