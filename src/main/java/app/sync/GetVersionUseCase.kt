/*
 * Runs the update check for the version code passed in, then reads the test and production
 * versions that the service holds.
 */
package app.sync

import app.errors.ErrorReporter
import contracts.VersionCheckService
import io.reactivex.Flowable
import updates.AppVersion
import usecase.UseCase

/**
 * The newest test and production versions above the given version code (first test, then prod).
 */
class GetVersionUseCase(
    errorReporter: ErrorReporter,
    private val versionCheckService: VersionCheckService
) : UseCase<String, Pair<AppVersion?, AppVersion?>>(errorReporter) {

    override fun build(param: String): Flowable<Pair<AppVersion?, AppVersion?>> = Flowable.fromCallable {
        // The check must run first, because the two properties are read afterwards from the state
        // the check leaves in the service.
        versionCheckService.checkForUpdates(param)
        Pair(versionCheckService.testVersion, versionCheckService.prodVersion)
    }
}
