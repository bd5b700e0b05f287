// Stand-in for the transport runtime's generated protobuf encoder, which the library configures
// for its own classes only. Here it encodes the metrics classes, each field under the tag that its
// getter's @Protobuf gives, through firebase-encoders-proto, which also holds the runtime's own
// encoders (for LogEventDropped).
package datatransport;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import metrics.DroppedEventGroup;
import metrics.MetricsReport;
import metrics.MetricsSummary;
import metrics.ValuePair;
import metrics.ValueRange;

public final class ProtoEncoderDoNotUse {
    private static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG)
            .registerEncoder(MetricsReport.class, (ObjectEncoder<MetricsReport>) (report, context) -> context
                    .add(field("range", 1), report.getRange())
                    .add(field("droppedEventGroups", 2), report.getDroppedEventGroups())
                    .add(field("summary", 3), report.getSummary())
                    .add(field("label", 4), report.getLabel()))
            .registerEncoder(DroppedEventGroup.class, (ObjectEncoder<DroppedEventGroup>) (group, context) -> context
                    .add(field("name", 1), group.getName())
                    .add(field("droppedEvents", 2), group.getDroppedEvents()))
            .registerEncoder(MetricsSummary.class, (ObjectEncoder<MetricsSummary>) (summary, context) -> context
                    .add(field("values", 1), summary.getValues()))
            .registerEncoder(ValuePair.class, (ObjectEncoder<ValuePair>) (pair, context) -> context
                    .add(field("primary", 1), pair.getPrimary())
                    .add(field("secondary", 2), pair.getSecondary()))
            .registerEncoder(ValueRange.class, (ObjectEncoder<ValueRange>) (range, context) -> context
                    .add(field("lower", 1), range.getLower())
                    .add(field("upper", 2), range.getUpper()))
            .build();

    private ProtoEncoderDoNotUse() {
    }

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static byte[] encode(Object value) {
        return ENCODER.encode(value);
    }
}
