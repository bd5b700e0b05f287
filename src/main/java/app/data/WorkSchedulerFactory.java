/*
 * Supplies the work scheduler from DataModule.provideWorkScheduler on each get(), with no
 * dependencies.
 */
package app.data;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * The scheduler background work runs on.
 */
public final class WorkSchedulerFactory implements Provider<Scheduler> {
    private final DataModule module;

    public WorkSchedulerFactory(DataModule module) {
        this.module = module;
    }

    public static WorkSchedulerFactory create(DataModule module) {
        return new WorkSchedulerFactory(module);
    }

    public static Scheduler provideWorkScheduler(DataModule instance) {
        // Schedulers.io() returns one shared scheduler whose thread pool grows for blocking work,
        // so repeated calls give the same scheduler.
        return Preconditions.checkNotNullFromProvides(instance.provideWorkScheduler());
    }

    @Override
    public Scheduler get() {
        return provideWorkScheduler(module);
    }
}
