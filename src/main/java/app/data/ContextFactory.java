/*
 * Supplies the Context held by DataModule, which is the Application itself, so it lives as long as
 * the process.
 */
package app.data;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application's context.
 */
public final class ContextFactory implements Provider<Context> {
    private final DataModule module;

    public ContextFactory(DataModule module) {
        this.module = module;
    }

    public static ContextFactory create(DataModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(DataModule instance) {
        // Throws NullPointerException if the module returns null, which happens only if DataModule
        // was built with a null application.
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
