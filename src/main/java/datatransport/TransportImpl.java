/*
 * Transport for one name and encoding that wraps each event, still unencoded, with its context and
 * transformer into an EncodedEvent and hands it to the dispatcher. send is schedule with a
 * callback that ignores the result.
 */
package datatransport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;

final class TransportImpl<T> implements Transport<T> {

  private final TransportContext transportContext;

  private final String transportName;

  private final Encoding encoding;

  private final Transformer<T, byte[]> transformer;

  private final EventDispatcher sender;

  TransportImpl(
      TransportContext transportContext,
      String transportName,
      Encoding encoding,
      Transformer<T, byte[]> transformer,
      EventDispatcher sender) {
    this.transportContext = transportContext;
    this.transportName = transportName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.sender = sender;
  }

  @Override
  public void send(Event<T> payload) {
    // The no-op callback discards the outcome, so send gives no sign of success or failure.
    schedule(payload, e -> {});
  }

  @Override
  public void schedule(Event<T> payload, TransportScheduleCallback callback) {
    // The transformer is stored, not applied; serialization happens when the dispatcher calls
    // encodePayload.
    sender.dispatch(
        EncodedEvent.newBuilder()
            .setTransportContext(transportContext)
            .setPayload(payload)
            .setTransportName(transportName)
            .setTransformer(transformer)
            .setEncoding(encoding)
            .build(),
        callback);
  }

  TransportContext getTransportContext() {
    return transportContext;
  }
}
