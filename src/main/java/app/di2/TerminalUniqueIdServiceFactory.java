package app.di2;

import android.content.Context;

import app.services.TerminalUniqueIdService;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

/**
 * Wraps createTerminalUniqueIdService. Each get() builds a new DeviceIdProvider.
 */
public final class TerminalUniqueIdServiceFactory implements xa.a_2 {
    private final AppModule module;
    /**
     * Despite its name, this supplies a UserPreferenceService, which the module passes on as the
     * storage driver.
     */
    private final xa.a_2<UserPreferenceService> permissionServiceProvider;
    private final xa.a_2<Context> contextProvider;

    public TerminalUniqueIdServiceFactory(AppModule module, xa.a_2<UserPreferenceService> permissionServiceProvider, xa.a_2<Context> contextProvider) {
        this.module = module;
        this.permissionServiceProvider = permissionServiceProvider;
        this.contextProvider = contextProvider;
    }

    public static TerminalUniqueIdServiceFactory create(AppModule module, xa.a_2<UserPreferenceService> permissionServiceProvider, xa.a_2<Context> contextProvider) {
        return new TerminalUniqueIdServiceFactory(module, permissionServiceProvider, contextProvider);
    }

    public static TerminalUniqueIdService terminalUniqueIdService(AppModule instance, UserPreferenceService userPreferenceService, Context context) {
        return Preconditions.d(instance.createTerminalUniqueIdService(userPreferenceService, context));
    }

    @Override
    public TerminalUniqueIdService get() {
        // The preference provider is queried before the context provider, matching the module's
        // parameter order.
        return terminalUniqueIdService(module, permissionServiceProvider.get(), contextProvider.get());
    }
}
