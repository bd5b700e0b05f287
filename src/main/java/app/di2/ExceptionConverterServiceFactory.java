/*
 * Supplies ErrorMessageProvider by asking AppModule for an ErrorMessageMapper built from a Context
 * pulled from contextProvider. A null result from the module makes
 * Preconditions.checkNotNullFromProvides throw. Nothing is cached, so each get() yields a separate
 * mapper.
 */
package app.di2;

import javax.inject.Provider;

import android.content.Context;

import app.services.ErrorMessageProvider;

import dagger.internal.Preconditions;

public final class ExceptionConverterServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ExceptionConverterServiceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ExceptionConverterServiceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ExceptionConverterServiceFactory(module, contextProvider);
    }

    public static ErrorMessageProvider exceptionConverterService(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createExceptionConverterService(context));
    }

    @Override
    public ErrorMessageProvider get() {
        return exceptionConverterService(module, contextProvider.get());
    }
}
