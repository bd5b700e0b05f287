/*
 * Injection factory for EventDispatcher: it holds one provider per constructor argument, and get
 * resolves all five and builds a new dispatcher on each call. create wraps providers into a
 * factory, and newInstance builds a dispatcher from already-resolved values.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

import app.task.TaskExecutor;

import javax.inject.Provider;

public final class EventDispatcherFactory implements Factory<EventDispatcher> {
  /**
   * Providers are queried in get rather than at construction, so whether dispatchers share an
   * executor, registry, scheduler, store or guard depends on what each provider returns.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendRegistryProvider;

  private final Provider<WorkScheduler> schedulerProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<TaskExecutor> guardProvider;

  public EventDispatcherFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<TaskExecutor> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public EventDispatcher get() {
    // Java evaluates arguments left to right, so providers are called in the order executor,
    // registry, scheduler, store, guard.
    return newInstance(executorProvider.get(), backendRegistryProvider.get(), schedulerProvider.get(), eventStoreProvider.get(), guardProvider.get());
  }

  public static EventDispatcherFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<TaskExecutor> guardProvider) {
    return new EventDispatcherFactory(executorProvider, backendRegistryProvider, schedulerProvider, eventStoreProvider, guardProvider);
  }

  public static EventDispatcher newInstance(Executor executor, BackendRegistry backendRegistry,
      WorkScheduler scheduler, EventStore eventStore, TaskExecutor guard) {
    // Builds the dispatcher directly, bypassing providers, for callers that already hold the five
    // dependencies.
    return new EventDispatcher(executor, backendRegistry, scheduler, eventStore, guard);
  }
}
