/*
 * create and the constructor only keep the two providers. Nothing is resolved until get(), which
 * passes the loader first and the settings second to newInstance, matching CallRecordStore's
 * constructor.
 */
package app.callrecord;

import app.callback.ItemLoader;

import javax.inject.Provider;

import contracts.UserPreferenceService;

/**
 * Provider that builds a new CallRecordStore on each get() from the loader and preference
 * providers.
 */
public final class CallRecordStoreFactory implements Provider {
  private final Provider<ItemLoader> eventBusProvider;

  private final Provider<UserPreferenceService> userPreferenceServiceProvider;

  /**
   * Stores the providers without calling them, so a failing provider shows up at get(), not here.
   */
  public CallRecordStoreFactory(Provider<ItemLoader> eventBusProvider,
      Provider<UserPreferenceService> userPreferenceServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userPreferenceServiceProvider = userPreferenceServiceProvider;
  }

  @Override
  public CallRecordStore get() {
    return newInstance(eventBusProvider.get(), userPreferenceServiceProvider.get());
  }

  public static CallRecordStoreFactory create(Provider<ItemLoader> eventBusProvider,
      Provider<UserPreferenceService> userPreferenceServiceProvider) {
    return new CallRecordStoreFactory(eventBusProvider, userPreferenceServiceProvider);
  }

  /**
   * Constructs directly, bypassing the providers.
   */
  public static CallRecordStore newInstance(ItemLoader eventBus, UserPreferenceService userPreferenceService) {
    return new CallRecordStore(eventBus, userPreferenceService);
  }
}
