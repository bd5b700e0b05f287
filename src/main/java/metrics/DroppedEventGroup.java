/*
 * Holds a name and a list of LogEventDropped entries in final fields, filled through a fluent
 * Builder. The Protobuf tags on the getters set the encoded field numbers, 1 for the name and 2
 * for the event list, whatever order the getters are declared in. An empty builder yields an empty
 * name and an empty list.
 */
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedEventGroup {

  private static final DroppedEventGroup DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = DroppedEventGroup.newBuilder().build();
  }

  private final String name;
  private final List<LogEventDropped> droppedEvents;

  DroppedEventGroup(String name, List<LogEventDropped> droppedEvents) {
    this.name = name;
    this.droppedEvents = droppedEvents;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Protobuf(tag = 2)
  public List<LogEventDropped> getDroppedEvents() {
    return droppedEvents;
  }

  @Protobuf(tag = 1)
  public String getName() {
    return name;
  }

  public static final class Builder {

    private String name = "";
    private List<LogEventDropped> droppedEvents = new ArrayList<>();

    Builder() {}

    public DroppedEventGroup build() {
      // Wraps the list in a read-only view without copying it, so later changes to the list given
      // to setDroppedEvents show through, and a null list makes this throw NullPointerException.
      return new DroppedEventGroup(name, Collections.unmodifiableList(droppedEvents));
    }

    public Builder setDroppedEvents(List<LogEventDropped> droppedEvents) {
      this.droppedEvents = droppedEvents;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }
  }
}
