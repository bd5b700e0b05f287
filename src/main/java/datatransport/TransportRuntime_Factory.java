/*
 * Builds a TransportRuntime from five providers, one per constructor argument. get pulls a fresh
 * value from every provider and constructs a new runtime on each call, so each call also reruns
 * the initializer's context scheduling; newInstance is the same construction with the values
 * already in hand.
 */
package datatransport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;
import transport.scheduling.Dispatcher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class TransportRuntime_Factory implements Factory<TransportRuntime> {
  /**
   * Supplies the clock for uptime stamps, while wallClockProvider supplies event times.
   */
  private final Provider<Clock> uptimeClockProvider;
  private final Provider<Clock> wallClockProvider;
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<WorkScheduler> schedulerProvider;
  private final Provider<WorkInitializer> initializerProvider;

  public TransportRuntime_Factory(
      Provider<Clock> uptimeClockProvider,
      Provider<Clock> wallClockProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<WorkInitializer> initializerProvider) {
    this.uptimeClockProvider = uptimeClockProvider;
    this.wallClockProvider = wallClockProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.initializerProvider = initializerProvider;
  }

  public static TransportRuntime_Factory create(
      Provider<Clock> uptimeClockProvider,
      Provider<Clock> wallClockProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<WorkInitializer> initializerProvider) {
    return new TransportRuntime_Factory(
        uptimeClockProvider,
        wallClockProvider,
        dispatcherProvider,
        schedulerProvider,
        initializerProvider);
  }

  public static TransportRuntime newInstance(
      Clock uptimeClock, Clock wallClock, Dispatcher dispatcher, WorkScheduler scheduler, WorkInitializer initializer) {
    // Both clocks have the type Clock, so swapping uptime and wall clock here or in create would
    // still compile and silently mix the timestamps.
    return new TransportRuntime(uptimeClock, wallClock, dispatcher, scheduler, initializer);
  }

  @Override
  public TransportRuntime get() {
    // Provider order must match the constructor: uptime, wall clock, dispatcher, scheduler,
    // initializer.
    return newInstance(
        uptimeClockProvider.get(),
        wallClockProvider.get(),
        dispatcherProvider.get(),
        schedulerProvider.get(),
        initializerProvider.get());
  }
}
