package app.di2;

import javax.inject.Provider;

import android.content.Context;

import services.DeviceInfoProvider;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

/**
 * Wraps createTerminalUniqueIdService. Each get() builds a new DeviceIdProvider.
 */
public final class TerminalUniqueIdServiceFactory implements Provider {
    private final AppModule module;
    /**
     * Despite its name, this supplies a UserPreferenceService, which the module passes on as the
     * storage driver.
     */
    private final Provider<UserPreferenceService> permissionServiceProvider;
    private final Provider<Context> contextProvider;

    public TerminalUniqueIdServiceFactory(AppModule module, Provider<UserPreferenceService> permissionServiceProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.permissionServiceProvider = permissionServiceProvider;
        this.contextProvider = contextProvider;
    }

    public static TerminalUniqueIdServiceFactory create(AppModule module, Provider<UserPreferenceService> permissionServiceProvider, Provider<Context> contextProvider) {
        return new TerminalUniqueIdServiceFactory(module, permissionServiceProvider, contextProvider);
    }

    public static DeviceInfoProvider terminalUniqueIdService(AppModule instance, UserPreferenceService userPreferenceService, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createTerminalUniqueIdService(userPreferenceService, context));
    }

    @Override
    public DeviceInfoProvider get() {
        // The preference provider is queried before the context provider, matching the module's
        // parameter order.
        return terminalUniqueIdService(module, permissionServiceProvider.get(), contextProvider.get());
    }
}
