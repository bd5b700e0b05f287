/*
 * Supplies AuthProvider by pulling each dependency from its own provider at get() time. It passes
 * them unchanged to AuthModule.provideAuthService. The static methods let a caller do the same
 * without a factory instance.
 */
package app.auth;

import config.AppConfig;
import contracts.UserPreferenceService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.NetworkConfig;
import provider.AuthProvider;
import services.DeviceInfoProvider;

/**
 * Each get() builds a new login from the current settings.
 */
public final class AuthServiceFactory implements Provider<AuthProvider> {
    private final AuthModule module;
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<DeviceInfoProvider> deviceInfoProvider;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public AuthServiceFactory(AuthModule module, Provider<NetworkConfig> networkConfigProvider, Provider<UserPreferenceService> userPreferenceServiceProvider, Provider<AppConfig> appConfigProvider, Provider<DeviceInfoProvider> deviceInfoProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
        this.userPreferenceServiceProvider = userPreferenceServiceProvider;
        this.appConfigProvider = appConfigProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static AuthServiceFactory create(AuthModule module, Provider<NetworkConfig> networkConfigProvider, Provider<UserPreferenceService> userPreferenceServiceProvider, Provider<AppConfig> appConfigProvider, Provider<DeviceInfoProvider> deviceInfoProvider) {
        return new AuthServiceFactory(module, networkConfigProvider, userPreferenceServiceProvider, appConfigProvider, deviceInfoProvider);
    }

    /**
     * Builds from dependencies already in hand. checkNotNullFromProvides throws
     * NullPointerException if the module returns null, which provideAuthService never does because
     * it always returns a new AuthRepository.
     */
    public static AuthProvider authService(AuthModule instance, NetworkConfig networkConfig, UserPreferenceService userPreferenceService, AppConfig appConfig, DeviceInfoProvider deviceInfoProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthService(networkConfig, userPreferenceService, appConfig, deviceInfoProvider));
    }

    @Override
    public AuthProvider get() {
        // Each provider is asked once per call, in the module method's parameter order.
        return authService(module, networkConfigProvider.get(), userPreferenceServiceProvider.get(), appConfigProvider.get(), deviceInfoProvider.get());
    }
}
