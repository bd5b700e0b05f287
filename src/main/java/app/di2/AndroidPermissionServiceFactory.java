package app.di2;

import javax.inject.Provider;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;

import dagger.internal.Preconditions;

/**
 * Wraps createAndroidPermissionService. Each get() pulls an ItemLoader from dependencyProvider and
 * builds a new helper.
 */
public final class AndroidPermissionServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<ItemLoader> dependencyProvider;

    public AndroidPermissionServiceFactory(AppModule module, Provider<ItemLoader> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Usable directly with an already-resolved ItemLoader, without a factory instance.
     */
    public static CallLogPermissionHelper androidPermissionService(AppModule instance, ItemLoader internalStorageService) {
        return Preconditions.checkNotNullFromProvides(instance.createAndroidPermissionService(internalStorageService));
    }

    public static AndroidPermissionServiceFactory create(AppModule module, Provider<ItemLoader> dependencyProvider) {
        return new AndroidPermissionServiceFactory(module, dependencyProvider);
    }

    @Override
    public CallLogPermissionHelper get() {
        return androidPermissionService(module, dependencyProvider.get());
    }
}
