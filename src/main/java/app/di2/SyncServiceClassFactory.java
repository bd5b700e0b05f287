/*
 * Exposes the Service class from AppModule, BackgroundTaskService, through a provider; each get()
 * returns that same Class object.
 */
package app.di2;

import javax.inject.Provider;

import android.app.Service;

import dagger.internal.Preconditions;

public final class SyncServiceClassFactory implements Provider {
    private final AppModule module;

    public SyncServiceClassFactory(AppModule module) {
        this.module = module;
    }

    public static SyncServiceClassFactory create(AppModule module) {
        return new SyncServiceClassFactory(module);
    }

    public static Class<? extends Service> provideSyncServiceClazz(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getSyncServiceClass());
    }

    @Override
    public Class<? extends Service> get() {
        return provideSyncServiceClazz(module);
    }
}
