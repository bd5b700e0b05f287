/*
 * Factory whose one shared instance lives in a lazily loaded holder class; get and newInstance
 * each create a new SyncNotifier, so listeners added to one notifier are not seen by another.
 */
package com.eldevex.phonecentral.data.services;

import javax.inject.Provider;

public final class SyncNotifierFactory implements Provider {
    private static final class SingletonHolder {
        private static final SyncNotifierFactory INSTANCE = new SyncNotifierFactory();
      static SyncNotifierFactory getInstance() {
        return SingletonHolder.INSTANCE;
      }
    }

    public static SyncNotifierFactory create() {
        return SingletonHolder.getInstance();
    }

    public static SyncNotifier newInstance() {
        return new SyncNotifier();
    }

    @Override
    public SyncNotifier get() {
        return newInstance();
    }
}
