/*
 * Creates a new CustomerDisplayTerminalProvider on every get call, resolving the preference
 * service, app config and device info from their providers at that time. create only wraps the
 * providers, and newInstance builds directly from ready dependencies. Nothing is cached, so each
 * get returns a separate provider instance.
 */
package com.eldevex.phonecentral.data.services;

import config.AppConfig;
import services.DeviceInfoProvider;
import contracts.UserPreferenceService;
import javax.inject.Provider;

public final class CustomerDisplayTerminalProviderFactory implements Provider {
  private final Provider<UserPreferenceService> terminalSettingsProvider;

  private final Provider<AppConfig> nameProvider;

  private final Provider<DeviceInfoProvider> idSettingsProvider;

  public CustomerDisplayTerminalProviderFactory(Provider<UserPreferenceService> terminalSettingsProvider,
      Provider<AppConfig> nameProvider, Provider<DeviceInfoProvider> idSettingsProvider) {
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.nameProvider = nameProvider;
    this.idSettingsProvider = idSettingsProvider;
  }

  public static CustomerDisplayTerminalProviderFactory create(
      Provider<UserPreferenceService> terminalSettingsProvider,
      Provider<AppConfig> nameProvider, Provider<DeviceInfoProvider> idSettingsProvider) {
    return new CustomerDisplayTerminalProviderFactory(terminalSettingsProvider, nameProvider, idSettingsProvider);
  }

  public static CustomerDisplayTerminalProvider newInstance(UserPreferenceService terminalSettings,
      AppConfig nameSource, DeviceInfoProvider idSettings) {
    return new CustomerDisplayTerminalProvider(terminalSettings, nameSource, idSettings);
  }

  @Override
  public CustomerDisplayTerminalProvider get() {
    // Providers are resolved in constructor order, and an exception thrown by any of them
    // propagates out of get without building a terminal provider.
    return newInstance(terminalSettingsProvider.get(), nameProvider.get(), idSettingsProvider.get());
  }
}
