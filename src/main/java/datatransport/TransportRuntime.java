/*
 * Process-wide entry point that builds transport factories for backends and dispatches their
 * events. initialize must run before getInstance, which otherwise throws; the single component it
 * holds supplies the runtime. Each dispatched event is stamped with uptime and wall-clock times,
 * encoded to bytes and scheduled under its context with the event's priority.
 */
package datatransport;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.Destination;
import com.google.android.datatransport.runtime.EncodedDestination;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Collections;
import java.util.Set;

import transport.scheduling.Dispatcher;

public class TransportRuntime implements EventDispatcher {

  /**
   * Volatile so the unlocked reads in initialize and getInstance see a component published by
   * another thread.
   */
  private static volatile TransportRuntimeComponent INSTANCE = null;

  private final Clock uptimeClock;

  private final Clock wallClock;

  private final Dispatcher dispatcher;

  private final WorkScheduler scheduler;


  TransportRuntime(
      Clock uptimeClock,
      Clock wallClock,
      Dispatcher dispatcher,
      WorkScheduler scheduler,
      WorkInitializer initializer) {

    this.uptimeClock = uptimeClock;
    this.wallClock = wallClock;
    this.dispatcher = dispatcher;
    this.scheduler = scheduler;

    // Runs during construction, so scheduling of the stored contexts starts as soon as the runtime
    // is built.
    initializer.ensureContextsScheduled();
  }

  private EventInternal createEvent(EncodedEvent encodedEvent) {
    // Both clocks are read here at dispatch time, not when the caller created the event, and
    // encodePayload runs the transformer on the thread that called dispatch.
    return EventInternal.builder()
        .setUptimeMillis(uptimeClock.getTime())
        .setEventMillis(wallClock.getTime())
        .setTransportName(encodedEvent.getTransportName())
        .setEncodedPayload(
            new EncodedPayload(encodedEvent.getEncoding(), encodedEvent.encodePayload()))
        .setCode(encodedEvent.getPayload().getCode())
        .build();
  }

  public static void initialize(Context applicationContext) {
    // Double-checked locking: later calls return without taking the lock, and a second call with a
    // different context is ignored.
    if (INSTANCE == null) {
      synchronized (TransportRuntime.class) {
        if (INSTANCE == null) {
          INSTANCE =
              DaggerTransportRuntimeComponent.builder()
                  .applicationContext(applicationContext)
                  .build();
        }
      }
    }
  }

  public static TransportRuntime getInstance() {
    TransportRuntimeComponent instance = INSTANCE;
    if (instance == null) {
      throw new IllegalStateException("Not initialized!");
    }

    return instance.getTransportRuntime();
  }

  /**
   * Destinations that declare no encodings accept only "proto".
   */
  private static Set<Encoding> getSupportedEncodings(Destination backend) {
    if (backend instanceof EncodedDestination) {
      return Collections.unmodifiableSet(((EncodedDestination) backend).getSupportedEncodings());
    } else {
      return Collections.singleton(Encoding.of("proto"));
    }
  }

  @Override
  public void dispatch(EncodedEvent encodedEvent, TransportScheduleCallback callback) {
    // The priority comes from each event, so events from one transport can land in contexts with
    // different priorities.
    dispatcher.schedule(
        encodedEvent.getTransportContext().withPriority(encodedEvent.getPayload().getPriority()),
        createEvent(encodedEvent),
        callback);
  }

  public com.google.android.datatransport.TransportFactory newFactory(Destination backend) {
    return new TransportFactory(
        getSupportedEncodings(backend),
        TransportContext.builder().setBackendName(backend.getName()).setExtras(backend.getExtras()).build(),
        this);
  }

  public WorkScheduler getScheduler() {
    return scheduler;
  }
}
