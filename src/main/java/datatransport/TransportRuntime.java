package datatransport;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import clock.Clock;
import transport.scheduling.Dispatcher;
import transport.EventTransportFactory;
import transport.PayloadEncoding;
import transport.ScheduleCallback;
import work.Initializer;
import work.WorkScheduler;

public class TransportRuntime implements EventDispatcher {

  /**
   * Volatile so the unlocked read in getInstance sees a fully built component.
   */
  private static volatile TransportRuntimeComponent INSTANCE = null;

  private final Clock uptimeClock;

  private final Clock wallClock;

  private final Dispatcher eventStore;

  private final WorkScheduler scheduler;


  TransportRuntime(
      Clock uptimeClock,
      Clock wallClock,
      Dispatcher eventStore,
      WorkScheduler scheduler,
      Initializer initializer) {

    this.uptimeClock = uptimeClock;
    this.wallClock = wallClock;
    this.eventStore = eventStore;
    this.scheduler = scheduler;

    // Runs last, after all fields are assigned.
    initializer.initialize();
  }

  /**
   * Both clocks are read at dispatch time. encodePayload runs here, so a transformer exception
   * propagates out of dispatch before anything is scheduled.
   */
  private JobInfo createJobInfo(EncodedEvent encodedEvent) {
    return JobInfo.builder()
        .setUptimeMillis(uptimeClock.getMillis())
        .setWallTimeMillis(wallClock.getMillis())
        .setTransportName(encodedEvent.getTransportName())
        .setEncodedPayload(
            new EncodedPayload(encodedEvent.getEncoding(), encodedEvent.encodePayload()))
        .setPriority(encodedEvent.getPayload().getCode())
        .build();
  }

  /**
   * Only the first call builds the component. Later calls, with any context, are ignored.
   */
  public static void initialize(Context applicationContext) {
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
    // initialize must run before any call to getInstance.
    if (instance == null) {
      throw new IllegalStateException("Not initialized!");
    }

    return instance.getTransportRuntime();
  }

  private static Set<PayloadEncoding> getSupportedEncodings(Backend backend) {
    if (backend instanceof BackendWithEncodings) {
      return Collections.unmodifiableSet(((BackendWithEncodings) backend).getEncodings());
    } else {
      // Backends without their own encoding list accept only "proto".
      return Collections.singleton(PayloadEncoding.forName("proto"));
    }
  }

  @Override
  public void dispatch(EncodedEvent encodedEvent, ScheduleCallback callback) {
    // The context's priority is replaced by the one carried on the payload.
    eventStore.schedule(
        encodedEvent.getTransportContext().withPriority(encodedEvent.getPayload().getPriority()),
        createJobInfo(encodedEvent),
        callback);
  }

  public EventTransportFactory newFactory(Backend backend) {
    return new TransportFactory(
        getSupportedEncodings(backend),
        TransportContext.builder().setBackendName(backend.getName()).setExtras(backend.getExtras()).build(),
        this);
  }

  public WorkScheduler getScheduler() {
    return scheduler;
  }
}
