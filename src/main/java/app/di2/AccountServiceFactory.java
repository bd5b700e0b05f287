/*
 * Supplies AccountSession objects built by AppModule.createAccountService, which returns a new
 * AccountSessionManager on each call. Each get() resolves user preferences, context and service
 * controller from their providers in that order. Preconditions.checkNotNullFromProvides throws if
 * the module returns null. No instance is cached here, so any scoping has to come from whoever
 * wraps this provider.
 */
package app.di2;

import javax.inject.Provider;

import android.content.Context;

import services.AccountSession;
import contracts.ServiceController;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

/**
 * Implements the raw Provider type; get() narrows its return type to AccountSession.
 */
public final class AccountServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<UserPreferenceService> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ServiceController> serviceControllerProvider;

    public AccountServiceFactory(AppModule module, Provider<UserPreferenceService> userPreferencesProvider, Provider<Context> contextProvider, Provider<ServiceController> serviceControllerProvider) {
        this.module = module;
        this.userPreferencesProvider = userPreferencesProvider;
        this.contextProvider = contextProvider;
        this.serviceControllerProvider = serviceControllerProvider;
    }

    public static AccountServiceFactory create(AppModule module, Provider<UserPreferenceService> userPreferencesProvider, Provider<Context> contextProvider, Provider<ServiceController> serviceControllerProvider) {
        return new AccountServiceFactory(module, userPreferencesProvider, contextProvider, serviceControllerProvider);
    }

    /**
     * Static, so a caller already holding the three dependencies can build a session without a
     * factory instance.
     */
    public static AccountSession provideAccountService(AppModule instance, UserPreferenceService
            userPreferences, Context context, ServiceController serviceController) {
        return Preconditions.checkNotNullFromProvides(instance.createAccountService(userPreferences, context, serviceController));
    }

    @Override
    public AccountSession get() {
        // Every call resolves the dependencies again and builds a new session.
        return provideAccountService(module, userPreferencesProvider.get(), contextProvider.get(), serviceControllerProvider.get());
    }
}
