/*
 * Provider of VersionService: each get fetches network config, preferences and device info and has
 * ServiceModule pick the server type and build the service.
 */
package modules;

import com.eldevex.version_provider_v2.VersionService;

import dagger.internal.Preconditions;

import contracts.UserPreferenceService;
import services.DeviceInfoProvider;

import javax.inject.Provider;

import network.NetworkConfig;

public final class WebVersionProviderFactory implements Provider {
    private final ServiceModule module;
    /**
     * Its client builder is handed to the version service, so version requests use this config's
     * client settings.
     */
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    /**
     * Supplies the device id passed to the version service.
     */
    private final Provider<DeviceInfoProvider> settingsProvider;

    public WebVersionProviderFactory(
            ServiceModule module,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<DeviceInfoProvider> settingsProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
        this.userPreferenceServiceProvider = userPreferenceServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public VersionService get() {
        // Preferences are read inside the module call, so a server change applies to services
        // obtained after it, not to earlier ones.
        return webVersionProviderService(
                module,
                networkConfigProvider.get(),
                userPreferenceServiceProvider.get(),
                settingsProvider.get());
    }

    public static WebVersionProviderFactory create(
            ServiceModule module,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<DeviceInfoProvider> settingsProvider) {
        return new WebVersionProviderFactory(
                module, networkConfigProvider, userPreferenceServiceProvider, settingsProvider);
    }

    /**
     * Throws NullPointerException if the module returns null; otherwise passes the service through
     * unchanged.
     */
    public static VersionService webVersionProviderService(
            ServiceModule instance,
            NetworkConfig networkConfig,
            UserPreferenceService userPreferenceService,
            DeviceInfoProvider settings) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideWebVersionProvider(networkConfig, userPreferenceService, settings));
    }
}
