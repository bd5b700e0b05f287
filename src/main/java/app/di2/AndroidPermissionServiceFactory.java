/*
 * Supplies CallLogPermissionHelper objects through AppModule;
 * Preconditions.checkNotNullFromProvides throws if the module ever returns null.
 */
package app.di2;

import javax.inject.Provider;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;

import dagger.internal.Preconditions;

/**
 * Wraps createAndroidPermissionService. Each get() pulls an ItemLoader from itemLoaderProvider and
 * builds a new helper.
 */
public final class AndroidPermissionServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<ItemLoader> itemLoaderProvider;

    public AndroidPermissionServiceFactory(AppModule module, Provider<ItemLoader> itemLoaderProvider) {
        this.module = module;
        this.itemLoaderProvider = itemLoaderProvider;
    }

    /**
     * Static path for callers that already hold an ItemLoader and need no factory instance.
     */
    public static CallLogPermissionHelper androidPermissionService(AppModule instance, ItemLoader itemLoader) {
        return Preconditions.checkNotNullFromProvides(instance.createAndroidPermissionService(itemLoader));
    }

    public static AndroidPermissionServiceFactory create(AppModule module, Provider<ItemLoader> itemLoaderProvider) {
        return new AndroidPermissionServiceFactory(module, itemLoaderProvider);
    }

    @Override
    public CallLogPermissionHelper get() {
        return androidPermissionService(module, itemLoaderProvider.get());
    }
}
