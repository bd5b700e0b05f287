/*
 * Supplies the main-thread scheduler from DataModule.provideMainScheduler on each get(), with no
 * dependencies of its own.
 */
package app.data;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * The main-thread scheduler.
 */
public final class MainSchedulerFactory implements Provider<Scheduler> {
    private final DataModule module;

    public MainSchedulerFactory(DataModule module) {
        this.module = module;
    }

    public static MainSchedulerFactory create(DataModule module) {
        return new MainSchedulerFactory(module);
    }

    public static Scheduler provideMainScheduler(DataModule instance) {
        // AndroidSchedulers.mainThread() runs work on Android's main looper, the only thread
        // allowed to touch views.
        return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
    }

    @Override
    public Scheduler get() {
        return provideMainScheduler(module);
    }
}
