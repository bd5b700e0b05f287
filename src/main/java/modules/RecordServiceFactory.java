/*
 * Provider of CallRecordService: on each get it pulls storage, web provider, preferences, context
 * and item loader from their providers and asks the ServiceModule to build the service from them.
 */
package modules;

import android.content.Context;

import dagger.internal.Preconditions;

import contracts.CallRecordService;
import contracts.UserPreferenceService;

import javax.inject.Provider;

import app.callback.ItemLoader;

import app.storage.AppStorage;

import provider.WebProvider;

public final class RecordServiceFactory implements Provider {
    private final ServiceModule module;
    /**
     * Each dependency is held as a provider and resolved only when get runs.
     */
    private final Provider<WebProvider> webProviderProvider;
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    private final Provider<AppStorage> appStorageProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ItemLoader> itemLoaderProvider;

    /**
     * The arguments put storage before the web provider, unlike the field order; their generic
     * types make a swapped call fail to compile.
     */
    public RecordServiceFactory(
            ServiceModule module,
            Provider<AppStorage> appStorageProvider,
            Provider<WebProvider> webProviderProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<Context> contextProvider,
            Provider<ItemLoader> itemLoaderProvider) {
        this.module = module;
        this.appStorageProvider = appStorageProvider;
        this.webProviderProvider = webProviderProvider;
        this.userPreferenceServiceProvider = userPreferenceServiceProvider;
        this.contextProvider = contextProvider;
        this.itemLoaderProvider = itemLoaderProvider;
    }

    @Override
    public CallRecordService get() {
        // Each get asks the module again, and the module shown constructs a new service every
        // time.
        return callRecordService(
                module,
                appStorageProvider.get(),
                webProviderProvider.get(),
                userPreferenceServiceProvider.get(),
                contextProvider.get(),
                itemLoaderProvider.get());
    }

    public static RecordServiceFactory create(
            ServiceModule module,
            Provider<AppStorage> appStorageProvider,
            Provider<WebProvider> webProviderProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<Context> contextProvider,
            Provider<ItemLoader> itemLoaderProvider) {
        return new RecordServiceFactory(
                module,
                appStorageProvider,
                webProviderProvider,
                userPreferenceServiceProvider,
                contextProvider,
                itemLoaderProvider);
    }

    /**
     * Static so the wiring can call the module without a factory instance;
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static CallRecordService callRecordService(
            ServiceModule instance,
            AppStorage appStorage,
            WebProvider webProvider,
            UserPreferenceService userPreferenceService,
            Context context,
            ItemLoader itemLoader) {
        return Preconditions.checkNotNullFromProvides(instance.provideRecordService(appStorage, webProvider, userPreferenceService, context, itemLoader));
    }
}
