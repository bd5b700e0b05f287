/*
 * Supplies LoginChecker instances from AppModule.createLoginService. A null result from the module
 * makes Preconditions.checkNotNullFromProvides throw, so callers of get() never receive null.
 */
package app.di2;

import javax.inject.Provider;

import android.content.Context;

import contracts.ServiceController;
import services.LoginChecker;

import dagger.internal.Preconditions;

/**
 * Wraps createLoginService. Each get() queries the context provider, then the login data provider,
 * and returns a new LoggedInChecker typed as LoginChecker.
 */
public final class LoginServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    /**
     * Resolved after the context on each get(), per Java's left-to-right argument evaluation.
     */
    private final Provider<ServiceController> serviceControllerProvider;

    public LoginServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<ServiceController> serviceControllerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serviceControllerProvider = serviceControllerProvider;
    }

    public static LoginServiceFactory create(AppModule module, Provider<Context> contextProvider, Provider<ServiceController> serviceControllerProvider) {
        return new LoginServiceFactory(module, contextProvider, serviceControllerProvider);
    }

    /**
     * Static, so a caller holding a Context and ServiceController can build the checker without a
     * factory instance; argument order must match createLoginService.
     */
    public static LoginChecker loginService(AppModule instance, Context context, ServiceController serviceController) {
        return Preconditions.checkNotNullFromProvides(instance.createLoginService(context, serviceController));
    }

    @Override
    public LoginChecker get() {
        return loginService(module, contextProvider.get(), serviceControllerProvider.get());
    }
}
