/*
 * Immutable pair of longs, lower and upper, encoded as Protobuf fields 1 and 2 and built through a
 * Builder whose values default to 0.
 */
package metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class ValueRange {

  private static final ValueRange DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = ValueRange.newBuilder().build();
  }

  private final long lower;
  private final long upper;

  ValueRange(long lower, long upper) {
    this.lower = lower;
    this.upper = upper;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Protobuf(tag = 2)
  public long getUpper() {
    return upper;
  }

  @Protobuf(tag = 1)
  public long getLower() {
    return lower;
  }

  public static final class Builder {

    private long lower = 0L;
    private long upper = 0L;

    Builder() {}

    public ValueRange build() {
      // Copies the two primitives as they stand, so the builder can be reused, and setting new
      // bounds later leaves ranges already built unchanged.
      return new ValueRange(lower, upper);
    }

    public Builder setUpper(long upper) {
      this.upper = upper;
      return this;
    }

    public Builder setLower(long lower) {
      this.lower = lower;
      return this;
    }
  }
}
