/*
 * Supplies the background task runner. get() fetches the error service and the event bus and
 * passes them to DataModule.provideTaskService, which builds a new TaskServiceImpl from both.
 */
package app.data;

import app.callback.ItemLoader;
import com.eldevex.phonecentral.domain.interfaces.services.TaskService;
import core.ErrorService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The background task runner (TaskServiceImpl).
 */
public final class TaskServiceFactory implements Provider<TaskService> {
    private final DataModule module;
    private final Provider<ErrorService> errorServiceProvider;
    private final Provider<ItemLoader> itemLoaderProvider;

    /**
     * Only keeps the providers; nothing is fetched or built until get().
     */
    public TaskServiceFactory(DataModule module, Provider<ErrorService> errorServiceProvider, Provider<ItemLoader> itemLoaderProvider) {
        this.module = module;
        this.errorServiceProvider = errorServiceProvider;
        this.itemLoaderProvider = itemLoaderProvider;
    }

    public static TaskServiceFactory create(DataModule module, Provider<ErrorService> errorServiceProvider, Provider<ItemLoader> itemLoaderProvider) {
        return new TaskServiceFactory(module, errorServiceProvider, itemLoaderProvider);
    }

    public static TaskService provideTaskService(DataModule instance, ErrorService errorService, ItemLoader itemLoader) {
        // Throws NullPointerException if the module returns null. provideTaskService always builds
        // a new object, so it does not.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskService(errorService, itemLoader));
    }

    @Override
    public TaskService get() {
        return provideTaskService(module, errorServiceProvider.get(), itemLoaderProvider.get());
    }
}
