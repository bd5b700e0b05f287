package datatransport;

import java.util.Set;

import transport.EventTransport;
import transport.EventTransportFactory;
import transport.PayloadEncoding;
import transport.PayloadTransformer;

/**
 * Creates transports that share one context and one dispatcher. Only encodings in the supplied set
 * are accepted.
 */
final class TransportFactory implements EventTransportFactory {

  private final Set<PayloadEncoding> supportedEncodings;

  private final TransportContext transportContext;

  private final EventDispatcher sender;

  TransportFactory(
      Set<PayloadEncoding> supportedEncodings, TransportContext transportContext,
      EventDispatcher sender) {
    this.supportedEncodings = supportedEncodings;
    this.transportContext = transportContext;
    this.sender = sender;
  }

  @Override
  public <T> EventTransport<T> create(
      String name,
      Class<T> payloadType,
      PayloadEncoding payloadEncoding,
      PayloadTransformer<T, byte[]> transformer) {
    // An unsupported encoding fails here, when the transport is created, not later at send time.
    // The message lists the accepted set.
    if (this.supportedEncodings.contains(payloadEncoding)) {
      return new TransportImpl<>(this.transportContext, name, payloadEncoding, transformer, sender);
    } else {
      throw new IllegalArgumentException(
          String.format(
              "%s is not supported byt this factory. Supported encodings are: %s.",
              payloadEncoding, this.supportedEncodings));
    }
  }
}
