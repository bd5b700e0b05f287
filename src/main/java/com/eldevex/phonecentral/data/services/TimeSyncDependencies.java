package com.eldevex.phonecentral.data.services;

import contracts.SyncDataNotifier;
import contracts.TimeDifferenceService;
import contracts.UserPreferenceService;
import core.ErrorService;
import services.DataSyncService;
import javax.inject.Provider;

/**
 * Builds a new DataSyncService on every get(), taking each dependency from its provider at that
 * moment. Go by the parameter types, not their names: clockProvider supplies an ErrorService and
 * schedulerProvider an ApplicationImporter.
 */
public final class TimeSyncDependencies implements Provider<DataSyncService> {
  public TimeSyncDependencies(
      Provider<SyncDataNotifier> configProvider,
      Provider<ErrorService> clockProvider,
      Provider<ApplicationImporter> schedulerProvider,
      Provider<TimeDifferenceService> timeSyncProvider,
      Provider<UserPreferenceService> settingsProvider,
      Provider<SyncTimestamps> serviceProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.timeSyncProvider = timeSyncProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static TimeSyncDependencies create(
      Provider<SyncDataNotifier> configProvider,
      Provider<ErrorService> clockProvider,
      Provider<ApplicationImporter> schedulerProvider,
      Provider<TimeDifferenceService> timeSyncProvider,
      Provider<UserPreferenceService> settingsProvider,
      Provider<SyncTimestamps> serviceProvider) {
    return new TimeSyncDependencies(
        configProvider,
        clockProvider,
        schedulerProvider,
        timeSyncProvider,
        settingsProvider,
        serviceProvider);
  }

  private final Provider<SyncDataNotifier> configProvider;
  private final Provider<ErrorService> clockProvider;
  private final Provider<ApplicationImporter> schedulerProvider;
  private final Provider<TimeDifferenceService> timeSyncProvider;
  private final Provider<UserPreferenceService> settingsProvider;
  private final Provider<SyncTimestamps> serviceProvider;

  public static DataSyncService newInstance(
      SyncDataNotifier configProvider,
      ErrorService clockProvider,
      ApplicationImporter schedulerProvider,
      TimeDifferenceService timeSyncProvider,
      UserPreferenceService settingsProvider,
      SyncTimestamps serviceProvider) {
    // Arguments are passed by position. Keep the order notifier, error service, importer, time
    // difference service, preferences, timestamps in step with the DataSyncService constructor.
    return new DataSyncServiceImpl(
        configProvider,
        clockProvider,
        schedulerProvider,
        timeSyncProvider,
        settingsProvider,
        serviceProvider);
  }

  @Override
  public DataSyncService get() {
    // Calls every provider on each get(). Whether dependencies are shared between instances
    // depends on those providers.
    return newInstance(
        this.configProvider.get(),
        this.clockProvider.get(),
        this.schedulerProvider.get(),
        this.timeSyncProvider.get(),
        this.settingsProvider.get(),
        this.serviceProvider.get());
  }

}
