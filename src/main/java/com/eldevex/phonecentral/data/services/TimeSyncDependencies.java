package com.eldevex.phonecentral.data.services;

import contracts.SyncDataNotifier;
import contracts.TimeDifferenceService;
import contracts.UserPreferenceService;
import core.ErrorService;
import xa.a_2;

/**
 * Builds a new DataSyncService on every get(), taking each dependency from its provider at that
 * moment. Go by the parameter types, not their names: clockProvider supplies an ErrorService and
 * schedulerProvider an ApplicationImporter.
 */
public final class TimeSyncDependencies implements a_2<DataSyncService> {
  public TimeSyncDependencies(
      a_2<SyncDataNotifier> configProvider,
      a_2<ErrorService> clockProvider,
      a_2<ApplicationImporter> schedulerProvider,
      a_2<TimeDifferenceService> timeSyncProvider,
      a_2<UserPreferenceService> settingsProvider,
      a_2<SyncTimestamps> serviceProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.timeSyncProvider = timeSyncProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  public static TimeSyncDependencies create(
      a_2<SyncDataNotifier> configProvider,
      a_2<ErrorService> clockProvider,
      a_2<ApplicationImporter> schedulerProvider,
      a_2<TimeDifferenceService> timeSyncProvider,
      a_2<UserPreferenceService> settingsProvider,
      a_2<SyncTimestamps> serviceProvider) {
    return new TimeSyncDependencies(
        configProvider,
        clockProvider,
        schedulerProvider,
        timeSyncProvider,
        settingsProvider,
        serviceProvider);
  }

  private final a_2<SyncDataNotifier> configProvider;
  private final a_2<ErrorService> clockProvider;
  private final a_2<ApplicationImporter> schedulerProvider;
  private final a_2<TimeDifferenceService> timeSyncProvider;
  private final a_2<UserPreferenceService> settingsProvider;
  private final a_2<SyncTimestamps> serviceProvider;

  public static DataSyncService newInstance(
      SyncDataNotifier configProvider,
      ErrorService clockProvider,
      ApplicationImporter schedulerProvider,
      TimeDifferenceService timeSyncProvider,
      UserPreferenceService settingsProvider,
      SyncTimestamps serviceProvider) {
    // Arguments are passed by position. Keep the order notifier, error service, importer, time
    // difference service, preferences, timestamps in step with the DataSyncService constructor.
    return new DataSyncService(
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
