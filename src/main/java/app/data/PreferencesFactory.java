/*
 * Supplies SharedPreferences from DataModule.providePreferences on each get(). Every call opens
 * the same private file, so callers share stored values.
 */
package app.data;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The app's shared preferences file.
 */
public final class PreferencesFactory implements Provider<SharedPreferences> {
    private final DataModule module;

    public PreferencesFactory(DataModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(DataModule module) {
        return new PreferencesFactory(module);
    }

    public static SharedPreferences providePreferences(DataModule instance) {
        // getSharedPreferences does not return null, so this NullPointerException check does not
        // fire here.
        return Preconditions.checkNotNullFromProvides(instance.providePreferences());
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module);
    }
}
