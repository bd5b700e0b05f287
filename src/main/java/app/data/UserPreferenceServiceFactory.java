/*
 * Supplies the user settings. get() fetches AppConfig and SharedPreferences from their providers.
 * It passes them to DataModule.provideUserPreferenceService, which wraps them in a new
 * PreferenceSettings.
 */
package app.data;

import android.content.SharedPreferences;
import config.AppConfig;
import contracts.UserPreferenceService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The stored settings (PreferenceSettings).
 */
public final class UserPreferenceServiceFactory implements Provider<UserPreferenceService> {
    private final DataModule module;
    private final Provider<AppConfig> appConfigProvider;
    /**
     * When this provider is PreferencesFactory, which always opens the same file, settings objects
     * from separate get() calls read and write the same stored values.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public UserPreferenceServiceFactory(DataModule module, Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static UserPreferenceServiceFactory create(DataModule module, Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> preferencesProvider) {
        return new UserPreferenceServiceFactory(module, appConfigProvider, preferencesProvider);
    }

    public static UserPreferenceService provideUserPreferenceService(DataModule instance, AppConfig appConfig, SharedPreferences preferences) {
        // Throws NullPointerException if the module returns null, which never happens because it
        // always returns a new PreferenceSettings.
        return Preconditions.checkNotNullFromProvides(instance.provideUserPreferenceService(appConfig, preferences));
    }

    @Override
    public UserPreferenceService get() {
        return provideUserPreferenceService(module, appConfigProvider.get(), preferencesProvider.get());
    }
}
