/*
 * Supplies app.errors.ErrorReporter. On each get() it fetches the main scheduler, the work
 * scheduler and the error service from their providers and passes them to
 * DataModule.provideErrorReporter.
 */
package app.data;

import app.errors.ErrorReporter;
import core.ErrorService;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * What use cases run with.
 */
public final class ErrorReporterFactory implements Provider<ErrorReporter> {
    private final DataModule module;
    /**
     * Both scheduler providers have the same type, so the caller must pass main before work. If
     * they were mixed up, use-case results would arrive off the main thread and their work would
     * run on it.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> workSchedulerProvider;
    private final Provider<ErrorService> errorServiceProvider;

    public ErrorReporterFactory(DataModule module, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> workSchedulerProvider, Provider<ErrorService> errorServiceProvider) {
        this.module = module;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.errorServiceProvider = errorServiceProvider;
    }

    public static ErrorReporterFactory create(DataModule module, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> workSchedulerProvider, Provider<ErrorService> errorServiceProvider) {
        return new ErrorReporterFactory(module, mainSchedulerProvider, workSchedulerProvider, errorServiceProvider);
    }

    public static ErrorReporter provideErrorReporter(DataModule instance, Scheduler mainScheduler, Scheduler workScheduler, ErrorService errorService) {
        // Throws NullPointerException if the module returns null. provideErrorReporter always
        // returns a new object, so it does not.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter(mainScheduler, workScheduler, errorService));
    }

    @Override
    public ErrorReporter get() {
        return provideErrorReporter(module, mainSchedulerProvider.get(), workSchedulerProvider.get(), errorServiceProvider.get());
    }
}
