/*
 * Builds TimeSyncTask instances for dependency injection, resolving the preference service from
 * its Provider on every get() call, so each call yields a new task with its own sync timestamp.
 */
package com.eldevex.phonecentral.data.services;

import contracts.UserPreferenceService;
import javax.inject.Provider;

public final class TimeSyncTaskFactory implements Provider<TimeSyncTask> {

    private final Provider<UserPreferenceService> provider;

    public TimeSyncTaskFactory(Provider<UserPreferenceService> provider) {
        this.provider = provider;
    }

    public static TimeSyncTaskFactory create(final Provider<UserPreferenceService> provider) {
        return new TimeSyncTaskFactory(provider);
    }

    /**
     * Lets callers that already hold a preference service build a task without a Provider.
     */
    public static TimeSyncTask newInstance(final UserPreferenceService userPreferenceService) {
        return new TimeSyncTask(userPreferenceService);
    }

    @Override
    public TimeSyncTask get() {
        return newInstance(this.provider.get());
    }

}
