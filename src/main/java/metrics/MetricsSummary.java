/*
 * Holds one ValuePair under Protobuf tag 1, set through a Builder, and if setValues is never
 * called the built summary carries null.
 */
package metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class MetricsSummary {

  private static final MetricsSummary DEFAULT_INSTANCE;

  static {
    // Built once at class load from an empty builder, so its ValuePair is null.
    DEFAULT_INSTANCE = MetricsSummary.newBuilder().build();
  }

  private final ValuePair values;

  MetricsSummary(ValuePair values) {
    this.values = values;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Protobuf(tag = 1)
  public ValuePair getValues() {
    return values;
  }

  public static final class Builder {

    private ValuePair values = null;

    Builder() {}

    public MetricsSummary build() {
      return new MetricsSummary(values);
    }

    public Builder setValues(ValuePair values) {
      this.values = values;
      return this;
    }
  }
}
