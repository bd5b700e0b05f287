package app.callrecord;

import app.callback.ItemLoader;

import javax.inject.Provider;

import contracts.UserPreferenceService;

/**
 * Provider that builds a new CallRecordStore on each get() from the loader and preference
 * providers.
 */
public final class JobFactory implements Provider {
  private final Provider<ItemLoader> baseProvider;

  private final Provider<UserPreferenceService> storeProvider;

  public JobFactory(Provider<ItemLoader> baseProvider,
      Provider<UserPreferenceService> storeProvider) {
    this.baseProvider = baseProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CallRecordStore get() {
    return newInstance(baseProvider.get(), storeProvider.get());
  }

  public static JobFactory create(Provider<ItemLoader> baseProvider,
      Provider<UserPreferenceService> storeProvider) {
    return new JobFactory(baseProvider, storeProvider);
  }

  /**
   * Constructs directly, bypassing the providers.
   */
  public static CallRecordStore newInstance(ItemLoader base, UserPreferenceService store) {
    return new CallRecordStore(base, store);
  }
}
