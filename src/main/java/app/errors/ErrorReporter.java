/*
 * Wraps a use case's Flowable so callers only need to subscribe. run adds threading and error
 * reporting without changing the items emitted.
 */
package app.errors;

import core.ErrorService;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

/**
 * What use cases run with: their work runs on the work scheduler, their results come back on the
 * result scheduler (the main thread), and their failures go to the error service.
 */
public class ErrorReporter {
    private final Scheduler resultScheduler;
    private final Scheduler workScheduler;
    private final ErrorService errorService;

    public ErrorReporter(Scheduler resultScheduler, Scheduler workScheduler, ErrorService errorService) {
        this.resultScheduler = resultScheduler;
        this.workScheduler = workScheduler;
        this.errorService = errorService;
    }

    public <T> Flowable<T> run(Flowable<T> work) {
        // doOnError sits before observeOn, so a failure is reported on the work thread and then
        // still passed on. By default observeOn may deliver that error ahead of items still
        // queued.
        return work.subscribeOn(workScheduler)
                .doOnError(errorService::report)
                .observeOn(resultScheduler);
    }
}
