/*
 * Factory reached through one lazily created shared instance; each get or newInstance call returns
 * a separate SyncTimestamps, so dates recorded in one are not visible in another.
 */
package com.eldevex.phonecentral.data.services;

import javax.inject.Provider;

public final class SyncTimestampsFactory implements Provider {
  private static final class SingletonHolder {
    private static final SyncTimestampsFactory INSTANCE = new SyncTimestampsFactory();
    static SyncTimestampsFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }

  public static SyncTimestampsFactory create() {
    return SingletonHolder.getInstance();  }

  public static SyncTimestamps newInstance() {
    return new SyncTimestamps();
  }

  @Override
  public SyncTimestamps get() {
    return newInstance();
  }
}
