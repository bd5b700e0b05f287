/*
 * Supplies AppConfig by calling AppModule.createApplicationConfig with a freshly resolved Context.
 * A new AndroidAppConfig results each time, and a null result makes
 * Preconditions.checkNotNullFromProvides throw.
 */
package app.di2;

import javax.inject.Provider;

import android.content.Context;

import config.AppConfig;

import dagger.internal.Preconditions;

public final class ApplicationConfigFactory implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ApplicationConfigFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApplicationConfigFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ApplicationConfigFactory(module, contextProvider);
    }

    public static AppConfig provideApplicationConfig(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createApplicationConfig(context));
    }

    @Override
    public AppConfig get() {
        // The context is re-resolved and a new config built on each call.
        return provideApplicationConfig(module, contextProvider.get());
    }
}
