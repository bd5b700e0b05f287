package app.di2;

import android.content.Context;

import config.AppConfig;

import dagger.internal.Preconditions;

/**
 * Each get() returns a new AndroidAppConfig built from the provided context, typed as AppConfig.
 */
public final class ApplicationConfigFactory implements xa.a_2 {
    private final AppModule module;
    private final xa.a_2<Context> contextProvider;

    public ApplicationConfigFactory(AppModule module, xa.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApplicationConfigFactory create(AppModule module, xa.a_2<Context> contextProvider) {
        return new ApplicationConfigFactory(module, contextProvider);
    }

    public static AppConfig provideApplicationConfig(AppModule instance, Context context) {
        return Preconditions.d(instance.createApplicationConfig(context));
    }

    @Override
    public AppConfig get() {
        return provideApplicationConfig(module, contextProvider.get());
    }
}
