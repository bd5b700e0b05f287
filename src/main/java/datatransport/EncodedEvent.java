package datatransport;

import com.google.auto.value.AutoValue;

import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.TransportEvent;

/**
 * Immutable event ready for dispatch. The payload stays unencoded until encodePayload runs.
 */
@AutoValue
abstract class EncodedEvent {

  public static Builder newBuilder() {
    return new AutoValue_EncodedEvent.Builder();
  }

  public abstract String getTransportName();

  public abstract PayloadEncoding getEncoding();

  abstract PayloadTransformer<?, byte[]> getTransformer();

  public abstract TransportContext getTransportContext();

  abstract TransportEvent<?> getPayload();

  /**
   * The cast relies on transformer and payload being set with the same T, as TransportImpl does. A
   * mismatch fails inside the transformer.
   */
  @SuppressWarnings("unchecked")
  public byte[] encodePayload() {
    return ((PayloadTransformer<Object, byte[]>) getTransformer()).apply(getPayload().getData());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setTransportName(String name);

    abstract Builder setEncoding(PayloadEncoding encoding);

    public abstract Builder setTransportContext(TransportContext transportContext);

    abstract Builder setTransformer(PayloadTransformer<?, byte[]> transformer);

    abstract Builder setPayload(TransportEvent<?> payload);

    public abstract EncodedEvent build();
  }
}
