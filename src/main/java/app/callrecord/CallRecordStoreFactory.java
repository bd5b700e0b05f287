package app.callrecord;

import app.callback.ItemLoader;

import javax.inject.Provider;

import contracts.UserPreferenceService;

/**
 * Provider that builds a new CallRecordStore on each get() from the loader and preference
 * providers.
 */
public final class CallRecordStoreFactory implements Provider {
  private final Provider<ItemLoader> baseProvider;

  private final Provider<UserPreferenceService> storeProvider;

  public CallRecordStoreFactory(Provider<ItemLoader> baseProvider,
      Provider<UserPreferenceService> storeProvider) {
    this.baseProvider = baseProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CallRecordStore get() {
    return newInstance(baseProvider.get(), storeProvider.get());
  }

  public static CallRecordStoreFactory create(Provider<ItemLoader> baseProvider,
      Provider<UserPreferenceService> storeProvider) {
    return new CallRecordStoreFactory(baseProvider, storeProvider);
  }

  /**
   * Constructs directly, bypassing the providers.
   */
  public static CallRecordStore newInstance(ItemLoader base, UserPreferenceService store) {
    return new CallRecordStore(base, store);
  }
}
