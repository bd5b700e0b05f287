/*
 * Supplies a new PresenterRegistry on every get(), since the module constructs one per call;
 * without outside caching, each consumer gets a separate registry.
 */
package app.di2;

import javax.inject.Provider;

import com.eldevex.mvvm_ui.PresenterRegistry;

import dagger.internal.Preconditions;

public final class PresenterCacheFactory implements Provider {
    private final AppModule module;

    public PresenterCacheFactory(AppModule module) {
        this.module = module;
    }

    public static PresenterCacheFactory create(AppModule module) {
        return new PresenterCacheFactory(module);
    }

    public static PresenterRegistry providePresenterCache(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenterCache());
    }

    @Override
    public PresenterRegistry get() {
        return providePresenterCache(module);
    }
}
