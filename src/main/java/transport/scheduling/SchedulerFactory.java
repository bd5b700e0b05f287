/*
 * Supplies the WorkScheduler for injection. get resolves the context, event store, scheduler
 * config and task executor from their providers on every call and passes them to provideScheduler;
 * create wraps providers into a factory, and provideScheduler can also be called directly with
 * resolved values.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import app.task.TaskExecutor;

import javax.inject.Provider;

/**
 * Injection factory for WorkScheduler. It delegates to SchedulingModule and rejects a null result.
 */
public final class SchedulerFactory implements Factory<WorkScheduler> {
  /**
   * Each provider stays unresolved until get, so every call builds a scheduler from fresh provider
   * results.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<SchedulerConfig> configProvider;

  private final Provider<TaskExecutor> guardProvider;

  public SchedulerFactory(Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider,
      Provider<TaskExecutor> guardProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public WorkScheduler get() {
    // Arguments are evaluated left to right: context, store, config, then executor.
    return provideScheduler(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), guardProvider.get());
  }

  public static SchedulerFactory create(Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider,
      Provider<TaskExecutor> guardProvider) {
    return new SchedulerFactory(contextProvider, eventStoreProvider, configProvider, guardProvider);
  }

  public static WorkScheduler provideScheduler(Context context, EventStore eventStore,
      SchedulerConfig config, TaskExecutor guard) {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when
    // SchedulingModule returns null; otherwise the scheduler is returned unchanged.
    return Preconditions.checkNotNull(SchedulingModule.createScheduler(context, eventStore, config, guard),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
