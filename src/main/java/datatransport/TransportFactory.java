/*
 * Hands out transports bound to one backend's transport context and one dispatcher, and refuses
 * any encoding the backend did not declare. Every transport it creates shares that same context
 * and dispatcher.
 */
package datatransport;

import java.util.Set;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;

final class TransportFactory implements com.google.android.datatransport.TransportFactory {

  private final Set<Encoding> supportedEncodings;

  private final TransportContext transportContext;

  private final EventDispatcher sender;

  TransportFactory(
      Set<Encoding> supportedEncodings, TransportContext transportContext,
      EventDispatcher sender) {
    this.supportedEncodings = supportedEncodings;
    this.transportContext = transportContext;
    this.sender = sender;
  }

  @Override
  public <T> Transport<T> getTransport(
      String name, Class<T> payloadType, Transformer<T, byte[]> transformer) {
    // Defaults to the "proto" encoding, so a factory whose set lacks it, for example one holding
    // only "json", throws IllegalArgumentException from this overload.
    return getTransport(name, payloadType, Encoding.of("proto"), transformer);
  }

  @Override
  public <T> Transport<T> getTransport(
      String name,
      Class<T> payloadType,
      Encoding payloadEncoding,
      Transformer<T, byte[]> transformer) {
    // The encoding is checked once here; the returned transport never checks it again.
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
