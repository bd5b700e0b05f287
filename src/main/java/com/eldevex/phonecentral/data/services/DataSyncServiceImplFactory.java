/*
 * Provider of DataSyncService that keeps six dependency providers. On each get it takes one
 * instance from each provider and builds a DataSyncServiceImpl through newInstance. create is a
 * static alias of the constructor. newInstance builds an implementation directly from ready
 * objects. Both return the DataSyncService interface, so callers never see DataSyncServiceImpl.
 */
package com.eldevex.phonecentral.data.services;

import contracts.SyncDataNotifier;
import contracts.TimeDifferenceService;
import contracts.UserPreferenceService;
import core.ErrorService;
import services.DataSyncService;
import javax.inject.Provider;

/**
 * Builds a new DataSyncService on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class DataSyncServiceImplFactory implements Provider<DataSyncService> {
  /**
   * Stores the providers without calling them, so creating the factory does no work, and a failing
   * provider shows only on the first get.
   */
  public DataSyncServiceImplFactory(
      Provider<SyncDataNotifier> syncDataNotifierProvider,
      Provider<ErrorService> errorServiceProvider,
      Provider<ApplicationImporter> applicationImporterProvider,
      Provider<TimeDifferenceService> timeDifferenceServiceProvider,
      Provider<UserPreferenceService> userPreferenceServiceProvider,
      Provider<SyncTimestamps> syncTimestampsProvider) {
    this.syncDataNotifierProvider = syncDataNotifierProvider;
    this.errorServiceProvider = errorServiceProvider;
    this.applicationImporterProvider = applicationImporterProvider;
    this.timeDifferenceServiceProvider = timeDifferenceServiceProvider;
    this.userPreferenceServiceProvider = userPreferenceServiceProvider;
    this.syncTimestampsProvider = syncTimestampsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; the two must stay in step.
   */
  public static DataSyncServiceImplFactory create(
      Provider<SyncDataNotifier> syncDataNotifierProvider,
      Provider<ErrorService> errorServiceProvider,
      Provider<ApplicationImporter> applicationImporterProvider,
      Provider<TimeDifferenceService> timeDifferenceServiceProvider,
      Provider<UserPreferenceService> userPreferenceServiceProvider,
      Provider<SyncTimestamps> syncTimestampsProvider) {
    return new DataSyncServiceImplFactory(
        syncDataNotifierProvider,
        errorServiceProvider,
        applicationImporterProvider,
        timeDifferenceServiceProvider,
        userPreferenceServiceProvider,
        syncTimestampsProvider);
  }

  /**
   * These fields are final and read only by get, so a factory always uses the providers it was
   * built with.
   */
  private final Provider<SyncDataNotifier> syncDataNotifierProvider;
  private final Provider<ErrorService> errorServiceProvider;
  private final Provider<ApplicationImporter> applicationImporterProvider;
  private final Provider<TimeDifferenceService> timeDifferenceServiceProvider;
  private final Provider<UserPreferenceService> userPreferenceServiceProvider;
  private final Provider<SyncTimestamps> syncTimestampsProvider;

  public static DataSyncService newInstance(
      SyncDataNotifier syncDataNotifier,
      ErrorService errorService,
      ApplicationImporter applicationImporter,
      TimeDifferenceService timeDifferenceService,
      UserPreferenceService userPreferenceService,
      SyncTimestamps syncTimestamps) {
    // Arguments are passed by position. Keep the order notifier, error service, importer, time
    // difference service, preferences, timestamps in step with the DataSyncService constructor.
    return new DataSyncServiceImpl(
        syncDataNotifier,
        errorService,
        applicationImporter,
        timeDifferenceService,
        userPreferenceService,
        syncTimestamps);
  }

  /**
   * Java evaluates arguments left to right, so providers are asked in field order, notifier first
   * and timestamps last. A provider that throws stops the build before the later providers run.
   */
  @Override
  public DataSyncService get() {
    // Calls every provider on each get(). Whether dependencies are shared between instances
    // depends on those providers.
    return newInstance(
        this.syncDataNotifierProvider.get(),
        this.errorServiceProvider.get(),
        this.applicationImporterProvider.get(),
        this.timeDifferenceServiceProvider.get(),
        this.userPreferenceServiceProvider.get(),
        this.syncTimestampsProvider.get());
  }

}
