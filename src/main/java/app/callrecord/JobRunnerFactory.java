/*
 * Provider for JobRunner: get queries both providers each time and builds a new JobRunner from
 * their results, while the static helpers build the factory or the runner directly.
 */
package app.callrecord;

import javax.inject.Provider;

import contracts.SyncDataNotifier;

import app.storage.AppStorage;

public final class JobRunnerFactory implements Provider {
  private final Provider<SyncDataNotifier> registryProvider;

  private final Provider<AppStorage> jobsProvider;

  public JobRunnerFactory(Provider<SyncDataNotifier> registryProvider,
      Provider<AppStorage> jobsProvider) {
    this.registryProvider = registryProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public JobRunner get() {
    // Nothing is cached, so each get builds a fresh runner whose constructor registers its jobs
    // with the notifier.
    return newInstance(registryProvider.get(), jobsProvider.get());
  }

  public static JobRunnerFactory create(Provider<SyncDataNotifier> registryProvider,
      Provider<AppStorage> jobsProvider) {
    return new JobRunnerFactory(registryProvider, jobsProvider);
  }

  public static JobRunner newInstance(SyncDataNotifier registry, AppStorage jobs) {
    return new JobRunner(registry, jobs);
  }
}
