package com.eldevex.phonecentral.data.services;

import config.AppConfig;
import services.DeviceInfoProvider;
import contracts.UserPreferenceService;
import xa.a_2;

/**
 * Every get() builds a new CustomerDisplayTerminalProvider from fresh provider values.
 */
public final class CustomerDisplayTerminalProviderFactory implements a_2 {
  private final a_2<UserPreferenceService> terminalSettingsProvider;

  private final a_2<AppConfig> nameProvider;

  private final a_2<DeviceInfoProvider> idSettingsProvider;

  public CustomerDisplayTerminalProviderFactory(a_2<UserPreferenceService> terminalSettingsProvider,
      a_2<AppConfig> nameProvider, a_2<DeviceInfoProvider> idSettingsProvider) {
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.nameProvider = nameProvider;
    this.idSettingsProvider = idSettingsProvider;
  }

  public static CustomerDisplayTerminalProviderFactory create(
      a_2<UserPreferenceService> terminalSettingsProvider,
      a_2<AppConfig> nameProvider, a_2<DeviceInfoProvider> idSettingsProvider) {
    return new CustomerDisplayTerminalProviderFactory(terminalSettingsProvider, nameProvider, idSettingsProvider);
  }

  public static CustomerDisplayTerminalProvider newInstance(UserPreferenceService terminalSettings,
      AppConfig nameSource, DeviceInfoProvider idSettings) {
    return new CustomerDisplayTerminalProvider(terminalSettings, nameSource, idSettings);
  }

  @Override
  public CustomerDisplayTerminalProvider get() {
    // Provider order must match the constructor: preferences, config, then id settings.
    return newInstance(terminalSettingsProvider.get(), nameProvider.get(), idSettingsProvider.get());
  }
}
