/*
 * Supplies the ServiceController. At each get() it fetches the context, the service class and the
 * event bus from their providers. It passes them to DataModule.provideServiceController, which
 * builds a new ForegroundServiceController.
 */
package app.data;

import android.app.Service;
import android.content.Context;
import app.callback.ItemLoader;
import contracts.ServiceController;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Starts and stops the foreground sync service (ForegroundServiceController).
 */
public final class ServiceControllerFactory implements Provider<ServiceController> {
    private final DataModule module;
    private final Provider<Context> contextProvider;
    /**
     * The service class is itself supplied by a provider, so which Service gets controlled is
     * decided by whoever binds that provider, not here.
     */
    private final Provider<Class<? extends Service>> serviceClassProvider;
    private final Provider<ItemLoader> itemLoaderProvider;

    public ServiceControllerFactory(DataModule module, Provider<Context> contextProvider, Provider<Class<? extends Service>> serviceClassProvider, Provider<ItemLoader> itemLoaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serviceClassProvider = serviceClassProvider;
        this.itemLoaderProvider = itemLoaderProvider;
    }

    public static ServiceControllerFactory create(DataModule module, Provider<Context> contextProvider, Provider<Class<? extends Service>> serviceClassProvider, Provider<ItemLoader> itemLoaderProvider) {
        return new ServiceControllerFactory(module, contextProvider, serviceClassProvider, itemLoaderProvider);
    }

    public static ServiceController provideServiceController(DataModule instance, Context context, Class<? extends Service> serviceClass, ItemLoader itemLoader) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceController(context, serviceClass, itemLoader));
    }

    @Override
    public ServiceController get() {
        // Each provider is asked once per get(), in the module method's parameter order, so each
        // controller gets the values current at that moment.
        return provideServiceController(module, contextProvider.get(), serviceClassProvider.get(), itemLoaderProvider.get());
    }
}
