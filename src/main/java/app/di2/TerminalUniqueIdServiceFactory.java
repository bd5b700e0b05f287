/*
 * Supplies DeviceInfoProvider objects by having AppModule build a DeviceIdProvider from user
 * preferences and a Context. Each get() resolves the preferences first, then the context. A null
 * result from the module makes Preconditions.checkNotNullFromProvides throw.
 */
package app.di2;

import javax.inject.Provider;

import android.content.Context;

import services.DeviceInfoProvider;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

public final class TerminalUniqueIdServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<UserPreferenceService> userPreferencesProvider;
    private final Provider<Context> contextProvider;

    public TerminalUniqueIdServiceFactory(AppModule module, Provider<UserPreferenceService> userPreferencesProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.userPreferencesProvider = userPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static TerminalUniqueIdServiceFactory create(AppModule module, Provider<UserPreferenceService> userPreferencesProvider, Provider<Context> contextProvider) {
        return new TerminalUniqueIdServiceFactory(module, userPreferencesProvider, contextProvider);
    }

    /**
     * Parameter order (preferences, then context) matches createTerminalUniqueIdService, to which
     * the arguments are passed positionally.
     */
    public static DeviceInfoProvider terminalUniqueIdService(AppModule instance, UserPreferenceService userPreferenceService, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createTerminalUniqueIdService(userPreferenceService, context));
    }

    @Override
    public DeviceInfoProvider get() {
        return terminalUniqueIdService(module, userPreferencesProvider.get(), contextProvider.get());
    }
}
