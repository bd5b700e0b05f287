/*
 * Assembles a report from a ValueRange, a list of DroppedEventGroup entries, a MetricsSummary and
 * a label, built through a fluent Builder. Protobuf tags on the getters fix field numbers 1 to 4
 * in that order, and toByteArray hands the whole object to ProtoEncoderDoNotUse.encode to produce
 * the bytes.
 */
package metrics;

import datatransport.ProtoEncoderDoNotUse;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricsReport {

  private static final MetricsReport DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = MetricsReport.newBuilder().build();
  }

  private final ValueRange range;
  private final List<DroppedEventGroup> droppedEventGroups;
  private final MetricsSummary summary;
  private final String label;

  MetricsReport(
      ValueRange range,
      List<DroppedEventGroup> droppedEventGroups,
      MetricsSummary summary,
      String label) {
    this.range = range;
    this.droppedEventGroups = droppedEventGroups;
    this.summary = summary;
    this.label = label;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Protobuf(tag = 4)
  public String getLabel() {
    return label;
  }

  @Protobuf(tag = 3)
  public MetricsSummary getSummary() {
    return summary;
  }

  @Protobuf(tag = 2)
  public List<DroppedEventGroup> getDroppedEventGroups() {
    return droppedEventGroups;
  }

  @Protobuf(tag = 1)
  public ValueRange getRange() {
    return range;
  }

  public byte[] toByteArray() {
    return ProtoEncoderDoNotUse.encode(this);
  }

  public static final class Builder {

    /**
     * range and summary stay null unless they are set, while the label defaults to an empty string
     * and the group list to an empty ArrayList.
     */
    private ValueRange range = null;
    private List<DroppedEventGroup> droppedEventGroups = new ArrayList<>();
    private MetricsSummary summary = null;
    private String label = "";

    Builder() {}

    public Builder addDroppedEventGroup(DroppedEventGroup value) {
      // Appends each time it is called, so adding the same group twice stores it twice.
      this.droppedEventGroups.add(value);
      return this;
    }

    public MetricsReport build() {
      // The group list is wrapped rather than copied, so groups added through this builder after
      // build() also appear in reports already built.
      return new MetricsReport(
          range, Collections.unmodifiableList(droppedEventGroups), summary, label);
    }

    public Builder setLabel(String label) {
      this.label = label;
      return this;
    }

    public Builder setSummary(MetricsSummary summary) {
      this.summary = summary;
      return this;
    }

    public Builder setRange(ValueRange range) {
      this.range = range;
      return this;
    }
  }
}
