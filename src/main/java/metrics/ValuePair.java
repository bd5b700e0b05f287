/*
 * Immutable pair of long values encoded as Protobuf fields 1 (primary) and 2 (secondary), built
 * through a Builder whose fields start at 0. For example, newBuilder().setPrimary(5).build()
 * yields primary 5 and secondary 0.
 */
package metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class ValuePair {

  private static final ValuePair DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = ValuePair.newBuilder().build();
  }

  private final long primary;
  private final long secondary;

  ValuePair(long primary, long secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Protobuf(tag = 1)
  public long getPrimary() {
    return primary;
  }

  @Protobuf(tag = 2)
  public long getSecondary() {
    return secondary;
  }

  public static final class Builder {

    private long primary = 0L;
    private long secondary = 0L;

    Builder() {}

    public ValuePair build() {
      // Copies the two primitives, so later setter calls on the builder leave pairs already built
      // unchanged.
      return new ValuePair(primary, secondary);
    }

    public Builder setPrimary(long primary) {
      this.primary = primary;
      return this;
    }

    public Builder setSecondary(long secondary) {
      this.secondary = secondary;
      return this;
    }
  }
}
