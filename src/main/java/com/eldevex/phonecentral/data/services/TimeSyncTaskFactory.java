package com.eldevex.phonecentral.data.services;

import contracts.UserPreferenceService;
import xa.a_2;

/**
 * Every get() builds a new TimeSyncTask, so each instance keeps its own lastSyncTime and its own
 * five-minute throttle.
 */
public final class TimeSyncTaskFactory implements a_2<TimeSyncTask> {

    private final a_2<UserPreferenceService> provider;

    public TimeSyncTaskFactory(a_2<UserPreferenceService> provider) {
        this.provider = provider;
    }

    public static TimeSyncTaskFactory create(final a_2<UserPreferenceService> provider) {
        return new TimeSyncTaskFactory(provider);
    }

    public static TimeSyncTask newInstance(final UserPreferenceService userPreferenceService) {
        return new TimeSyncTask(userPreferenceService);
    }

    @Override
    public TimeSyncTask get() {
        return newInstance(this.provider.get());
    }

}
