/*
 * Supplies the crash-reporting ErrorService. It reads ReporterSettings from its provider at each
 * get() and passes it to DataModule.provideErrorService, which wraps it in a new reporter.
 */
package app.data;

import contracts.ReporterSettings;
import core.ErrorService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Crash reporting (ErrorReporter).
 */
public final class ErrorServiceFactory implements Provider<ErrorService> {
    private final DataModule module;
    /**
     * The wildcard lets a provider of any ReporterSettings subtype be given.
     */
    private final Provider<? extends ReporterSettings> reporterSettingsProvider;

    public ErrorServiceFactory(DataModule module, Provider<? extends ReporterSettings> reporterSettingsProvider) {
        this.module = module;
        this.reporterSettingsProvider = reporterSettingsProvider;
    }

    public static ErrorServiceFactory create(DataModule module, Provider<? extends ReporterSettings> reporterSettingsProvider) {
        return new ErrorServiceFactory(module, reporterSettingsProvider);
    }

    public static ErrorService provideErrorService(DataModule instance, ReporterSettings reporterSettings) {
        // Never null here, because the module always builds a new reporter; otherwise the check
        // would throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorService(reporterSettings));
    }

    @Override
    public ErrorService get() {
        return provideErrorService(module, reporterSettingsProvider.get());
    }
}
