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
    private final Provider<ServiceController> loginDependencyProvider;

    public LoginServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<ServiceController> loginDependencyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.loginDependencyProvider = loginDependencyProvider;
    }

    public static LoginServiceFactory create(AppModule module, Provider<Context> contextProvider, Provider<ServiceController> loginDependencyProvider) {
        return new LoginServiceFactory(module, contextProvider, loginDependencyProvider);
    }

    /**
     * Usable directly with resolved dependencies, without a factory instance.
     */
    public static LoginChecker loginService(AppModule instance, Context context, ServiceController loginDependency) {
        return Preconditions.checkNotNullFromProvides(instance.createLoginService(context, loginDependency));
    }

    @Override
    public LoginChecker get() {
        return loginService(module, contextProvider.get(), loginDependencyProvider.get());
    }
}
