package app.di2;

import android.content.Context;

import app.services.ErrorMessageProvider;

import dagger.internal.Preconditions;

/**
 * Wraps createExceptionConverterService. Each get() reads the context provider and returns a new
 * ErrorMessageMapper typed as ErrorMessageProvider.
 */
public final class ExceptionConverterServiceFactory implements xa.a_2 {
    private final AppModule module;
    private final xa.a_2<Context> contextProvider;

    public ExceptionConverterServiceFactory(AppModule module, xa.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ExceptionConverterServiceFactory create(AppModule module, xa.a_2<Context> contextProvider) {
        return new ExceptionConverterServiceFactory(module, contextProvider);
    }

    public static ErrorMessageProvider exceptionConverterService(AppModule instance, Context context) {
        return Preconditions.d(instance.createExceptionConverterService(context));
    }

    @Override
    public ErrorMessageProvider get() {
        return exceptionConverterService(module, contextProvider.get());
    }
}
