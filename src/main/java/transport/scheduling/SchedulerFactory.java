package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import jobscheduling.Scheduler;

import persistence.EventStore;

import sync.Guard;

import inject.Provider;

/**
 * Injection factory for Scheduler. It delegates to SchedulingModule and rejects a null result.
 */
public final class SchedulerFactory implements Factory<Scheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<SchedulerConfig> configProvider;

  private final Provider<Guard> guardProvider;

  public SchedulerFactory(Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider,
      Provider<Guard> guardProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public Scheduler get() {
    // Each get() resolves all four providers and builds a new scheduler.
    return provideScheduler(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), guardProvider.get());
  }

  public static SchedulerFactory create(Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider,
      Provider<Guard> guardProvider) {
    return new SchedulerFactory(contextProvider, eventStoreProvider, configProvider, guardProvider);
  }

  public static Scheduler provideScheduler(Context context, EventStore eventStore,
      SchedulerConfig config, Guard guard) {
    // checkNotNull throws with this message if the module returns null, because the binding is
    // declared non-nullable.
    return Preconditions.checkNotNull(SchedulingModule.createScheduler(context, eventStore, config, guard),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
