/*
 * Immutable value that carries one event to its dispatcher together with the transport name,
 * encoding, context and the transformer that turns the payload into bytes. Nothing is serialized
 * until encodePayload is called.
 */
package datatransport;

import com.google.auto.value.AutoValue;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.runtime.TransportContext;

@AutoValue
abstract class EncodedEvent {

  public static Builder newBuilder() {
    return new AutoValue_EncodedEvent.Builder();
  }

  public abstract String getTransportName();

  public abstract Encoding getEncoding();

  abstract Transformer<?, byte[]> getTransformer();

  public abstract TransportContext getTransportContext();

  abstract Event<?> getPayload();

  /**
   * The unchecked cast holds because the builder is given a Transformer<T, byte[]> and an Event<T>
   * of the same T; a mismatched pair would fail with ClassCastException inside apply.
   */
  @SuppressWarnings("unchecked")
  public byte[] encodePayload() {
    return ((Transformer<Object, byte[]>) getTransformer()).apply(getPayload().getPayload());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setTransportName(String name);

    abstract Builder setEncoding(Encoding encoding);

    public abstract Builder setTransportContext(TransportContext transportContext);

    abstract Builder setTransformer(Transformer<?, byte[]> transformer);

    abstract Builder setPayload(Event<?> payload);

    /**
     * AutoValue's build throws IllegalStateException if any of the five properties was never set.
     */
    public abstract EncodedEvent build();
  }
}
