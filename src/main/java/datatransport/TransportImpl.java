package datatransport;

import transport.EventTransport;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.ScheduleCallback;
import transport.TransportEvent;

/**
 * One named transport. Each send wraps the raw payload with this transport's fixed name, encoding,
 * transformer and context.
 */
final class TransportImpl<T> implements EventTransport<T> {

  private final TransportContext transportContext;

  private final String transportName;

  private final PayloadEncoding encoding;

  private final PayloadTransformer<T, byte[]> transformer;

  private final EventDispatcher sender;

  TransportImpl(
      TransportContext transportContext,
      String transportName,
      PayloadEncoding encoding,
      PayloadTransformer<T, byte[]> transformer,
      EventDispatcher sender) {
    this.transportContext = transportContext;
    this.transportName = transportName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.sender = sender;
  }

  @Override
  public void send(TransportEvent<T> payload, ScheduleCallback callback) {
    // A new EncodedEvent is built per call. Encoding runs only when the dispatcher calls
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
