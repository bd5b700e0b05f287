package datatransport;

import transport.ScheduleCallback;

/**
 * Receives every event sent through a TransportImpl, together with its callback.
 */
interface EventDispatcher {
  void dispatch(EncodedEvent encodedEvent, ScheduleCallback callback);
}
