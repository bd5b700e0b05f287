/*
 * Sink that takes an encoded event and reports the outcome through the given callback.
 */
package datatransport;

import com.google.android.datatransport.TransportScheduleCallback;

interface EventDispatcher {
  void dispatch(EncodedEvent encodedEvent, TransportScheduleCallback callback);
}
