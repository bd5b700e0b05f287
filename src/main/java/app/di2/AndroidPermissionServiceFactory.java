package app.di2;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;

import dagger.internal.Preconditions;

/**
 * Wraps createAndroidPermissionService. Each get() pulls an ItemLoader from dependencyProvider and
 * builds a new helper.
 */
public final class AndroidPermissionServiceFactory implements xa.a_2 {
    private final AppModule module;
    private final xa.a_2<ItemLoader> dependencyProvider;

    public AndroidPermissionServiceFactory(AppModule module, xa.a_2<ItemLoader> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Usable directly with an already-resolved ItemLoader, without a factory instance.
     */
    public static CallLogPermissionHelper androidPermissionService(AppModule instance, ItemLoader internalStorageService) {
        return Preconditions.d(instance.createAndroidPermissionService(internalStorageService));
    }

    public static AndroidPermissionServiceFactory create(AppModule module, xa.a_2<ItemLoader> dependencyProvider) {
        return new AndroidPermissionServiceFactory(module, dependencyProvider);
    }

    @Override
    public CallLogPermissionHelper get() {
        return androidPermissionService(module, dependencyProvider.get());
    }
}
