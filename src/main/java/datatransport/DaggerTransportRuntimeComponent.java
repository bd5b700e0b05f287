/*
 * Wires the transport runtime by hand in the constructor. Two clocks feed an SQLite event store,
 * and a guard routes scheduler tasks through the store's critical section. One work scheduler is
 * shared by the event dispatcher, the runtime and the work initializer. Everything is built once
 * per component, and the getters return those same instances.
 */
package datatransport;

import android.content.Context;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import app.task.TaskExecutor;
import transport.scheduling.EventDispatcherFactory;
import transport.scheduling.SchedulerFactory;

/**
 * The component for TransportRuntimeComponent, written as Dagger generates one: a single event
 * store and runtime per component, built from the transport library's own modules and factories.
 */
final class DaggerTransportRuntimeComponent extends TransportRuntimeComponent {

  private final EventStore eventStore;

  private final TransportRuntime transportRuntime;

  private DaggerTransportRuntimeComponent(Context applicationContext) {
    // The wall clock stamps events. The uptime clock measures elapsed time and is unaffected when
    // the device time is set.
    Clock wallClock = TimeModule_EventClockFactory.eventClock();
    Clock uptimeClock = TimeModule_UptimeClockFactory.uptimeClock();
    // The store takes both clocks, its config, a schema manager built from the database name and
    // schema version, and a supplier that reads the package name only when asked.
    SQLiteEventStore store = SQLiteEventStore_Factory.newInstance(wallClock, uptimeClock,
        EventStoreModule_StoreConfigFactory.storeConfig(),
        SchemaManager_Factory.newInstance(applicationContext, EventStoreModule_DbNameFactory.dbName(),
            EventStoreModule_SchemaVersionFactory.schemaVersion()),
        () -> EventStoreModule_PackageNameFactory.packageName(applicationContext));
    // Every task this guard runs executes inside store.runCriticalSection, so scheduler work runs
    // under the store's critical section.
    TaskExecutor guard = new TaskExecutor() {
      @Override
      public <T> T executeTask(Task<T> task) {
        return store.runCriticalSection(task::execute);
      }
    };
    // One executor is shared by the dispatcher and the work initializer.
    Executor executor = ExecutionModule_ExecutorFactory.executor();
    // The scheduler needs the store and the guard, so it is built after them. The same instance
    // goes to the dispatcher, the runtime and the initializer, so all three share one scheduler.
    WorkScheduler workScheduler = SchedulerFactory.provideScheduler(applicationContext, store,
        SchedulingConfigModule_ConfigFactory.config(wallClock), guard);
    this.eventStore = store;
    // The runtime is built last because it takes the dispatcher, which needs every piece above.
    this.transportRuntime = TransportRuntime_Factory.newInstance(uptimeClock, wallClock,
        EventDispatcherFactory.newInstance(executor,
            MetadataBackendRegistry_Factory.newInstance(applicationContext,
                CreationContextFactory_Factory.newInstance(applicationContext, wallClock, uptimeClock)),
            workScheduler, store, guard),
        workScheduler,
        WorkInitializer_Factory.newInstance(executor, store, workScheduler, store));
  }

  /**
   * This is the only way to get the component, since the constructor is private.
   */
  static TransportRuntimeComponent.Builder builder() {
    return new Builder();
  }

  @Override
  EventStore getEventStore() {
    return eventStore;
  }

  @Override
  TransportRuntime getTransportRuntime() {
    return transportRuntime;
  }

  private static final class Builder implements TransportRuntimeComponent.Builder {
    private Context applicationContext;

    @Override
    public Builder applicationContext(Context applicationContext) {
      // Null is rejected at the setter, so the failure points at the caller that passed it.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public TransportRuntimeComponent build() {
      // Fails here if applicationContext was never called, before any store is built.
      Preconditions.checkNotNull(applicationContext, "applicationContext must be set");
      return new DaggerTransportRuntimeComponent(applicationContext);
    }
  }
}
