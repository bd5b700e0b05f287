package app.di2;

import android.content.Context;

import app.services.LoginDataSource;
import app.services.LoginService;

import dagger.internal.Preconditions;

/**
 * Wraps createLoginService. Each get() queries the context provider, then the login data provider,
 * and returns a new LoggedInChecker typed as LoginService.
 */
public final class LoginServiceFactory implements xa.a_2 {
    private final AppModule module;
    private final xa.a_2<Context> contextProvider;
    private final xa.a_2<LoginDataSource> loginDependencyProvider;

    public LoginServiceFactory(AppModule module, xa.a_2<Context> contextProvider, xa.a_2<LoginDataSource> loginDependencyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.loginDependencyProvider = loginDependencyProvider;
    }

    public static LoginServiceFactory create(AppModule module, xa.a_2<Context> contextProvider, xa.a_2<LoginDataSource> loginDependencyProvider) {
        return new LoginServiceFactory(module, contextProvider, loginDependencyProvider);
    }

    /**
     * Usable directly with resolved dependencies, without a factory instance.
     */
    public static LoginService loginService(AppModule instance, Context context, LoginDataSource loginDependency) {
        return Preconditions.d(instance.createLoginService(context, loginDependency));
    }

    @Override
    public LoginService get() {
        return loginService(module, contextProvider.get(), loginDependencyProvider.get());
    }
}
