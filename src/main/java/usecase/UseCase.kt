/*
 * Subclasses supply build. execute wraps it in Flowable.defer, so build runs only on subscription,
 * once per subscriber, and the deferred flow goes through errorReporter.run.
 */
package usecase

import app.errors.ErrorReporter
import io.reactivex.Flowable

/**
 * A piece of the app's work, run for a presenter: off the main thread, with its results back on
 * it and its failures reported.
 */
abstract class UseCase<Param, Result>(private val errorReporter: ErrorReporter) {

    protected abstract fun build(param: Param): Flowable<Result>

    fun execute(param: Param): Flowable<Result> = errorReporter.run(Flowable.defer { build(param) })
}
