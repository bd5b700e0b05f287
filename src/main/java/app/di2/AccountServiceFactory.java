package app.di2;

import javax.inject.Provider;

import android.content.Context;

import services.AccountSession;
import contracts.ServiceController;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

/**
 * Wraps createAccountService. Each get() resolves all three providers and builds a new
 * AccountSessionManager.
 */
public final class AccountServiceFactory implements Provider {
    private final AppModule module;
    /**
     * Names differ from types: this provider supplies a UserPreferenceService, and
     * loginServiceProvider supplies a ServiceController, not a LoginService.
     */
    private final Provider<UserPreferenceService> permissionServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ServiceController> loginServiceProvider;

    public AccountServiceFactory(AppModule module, Provider<UserPreferenceService> permissionServiceProvider, Provider<Context> contextProvider, Provider<ServiceController> loginServiceProvider) {
        this.module = module;
        this.permissionServiceProvider = permissionServiceProvider;
        this.contextProvider = contextProvider;
        this.loginServiceProvider = loginServiceProvider;
    }

    public static AccountServiceFactory create(AppModule module, Provider<UserPreferenceService> permissionServiceProvider, Provider<Context> contextProvider, Provider<ServiceController> loginServiceProvider) {
        return new AccountServiceFactory(module, permissionServiceProvider, contextProvider, loginServiceProvider);
    }

    /**
     * Argument order must match createAccountService: preferences, context, then login data.
     */
    public static AccountSession provideAccountService(AppModule instance, UserPreferenceService
            permissionService, Context context, ServiceController loginService) {
        return Preconditions.checkNotNullFromProvides(instance.createAccountService(permissionService, context, loginService));
    }

    @Override
    public AccountSession get() {
        return provideAccountService(module, permissionServiceProvider.get(), contextProvider.get(), loginServiceProvider.get());
    }
}
