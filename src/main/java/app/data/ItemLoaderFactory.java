/*
 * Supplies the event bus. get() fetches the work and main schedulers and passes them to
 * DataModule.provideItemLoader. That method builds a new ItemLoaderImpl each time, so whether
 * callers share one bus depends on how get() is called.
 */
package app.data;

import app.callback.ItemLoader;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * The app's event bus.
 */
public final class ItemLoaderFactory implements Provider<ItemLoader> {
    private final DataModule module;
    /**
     * Work comes first and main second, as provideItemLoader expects. Both are Scheduler, so the
     * compiler would not catch a swap.
     */
    private final Provider<Scheduler> workSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public ItemLoaderFactory(DataModule module, Provider<Scheduler> workSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.workSchedulerProvider = workSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static ItemLoaderFactory create(DataModule module, Provider<Scheduler> workSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ItemLoaderFactory(module, workSchedulerProvider, mainSchedulerProvider);
    }

    public static ItemLoader provideItemLoader(DataModule instance, Scheduler workScheduler, Scheduler mainScheduler) {
        return Preconditions.checkNotNullFromProvides(instance.provideItemLoader(workScheduler, mainScheduler));
    }

    @Override
    public ItemLoader get() {
        return provideItemLoader(module, workSchedulerProvider.get(), mainSchedulerProvider.get());
    }
}
