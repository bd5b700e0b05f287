/*
 * Emits SyncProgress values from a Flowable.create block as each stage begins, so a subscriber can
 * show which stage is running. The stages always run in the fixed order below. BUFFER keeps every
 * value when the subscriber is slow.
 */
package app.sync

import app.callrecord.JobRunner
import app.errors.ErrorReporter
import com.eldevex.common.exception.NotLoggedAccountException
import contracts.CallRecordService
import contracts.ServiceController
import contracts.TerminalProvider
import contracts.UserPreferenceService
import contracts.VersionCheckService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import services.AccountSession
import services.DataSyncService
import services.PhoneCallingService
import usecase.UseCase

/**
 * Starts the app for the chosen organisation: downloads its data (which picks the active call
 * recorder), reconciles the recent calls, starts the background service, the jobs and the phone
 * listener, and looks for updates of the given version code. A failing update check is reported
 * without stopping the start; any other failure ends it and logs the account out.
 */
class SyncStartUseCase(
    errorReporter: ErrorReporter,
    private val dataSyncService: DataSyncService,
    private val userPreferenceService: UserPreferenceService,
    private val jobRunner: JobRunner,
    private val syncHelper: ServiceController,
    private val accountService: AccountSession,
    terminalService: TerminalProvider,
    private val versionCheckService: VersionCheckService,
    private val callRecordService: CallRecordService,
    private val phoneCallListener: PhoneCallingService
) : UseCase<String, SyncProgress>(errorReporter) {

    /**
     * Throwing inside the create block, here or in any later step, ends the stream with that error
     * instead of emitting a value.
     */
    override fun build(param: String): Flowable<SyncProgress> = Flowable.create({ emitter ->
        if (!accountService.hasActiveAccount()) throw NotLoggedAccountException()
        emitter.onNext(SyncProgress.Data)
        // The callback may fire for each scope the sync reports; a null scope is dropped rather
        // than emitted.
        dataSyncService.sync { scope -> scope?.let { emitter.onNext(SyncProgress.Scope(it)) } }
        callRecordService.syncRecords()
        // The first-sync flag is cleared only after both syncs succeed, so a start that fails
        // earlier leaves it set.
        userPreferenceService.setAppInFirstSyncState(false)
        emitter.onNext(SyncProgress.StartingSyncService)
        syncHelper.start()
        emitter.onNext(SyncProgress.StartingApplication)
        jobRunner.runAll()
        phoneCallListener.start()
        // Only Exception is caught here, so a failed update check becomes an Error value and the
        // start still completes.
        try {
            versionCheckService.checkForUpdates(param)
        } catch (e: Exception) {
            emitter.onNext(SyncProgress.Error(e))
        }
        // onComplete is reached only when every step before the update check returned normally.
        emitter.onComplete()
    }, BackpressureStrategy.BUFFER)
        // A failed start logs the account out: the login screen then stays instead of the stored
        // account starting again.
        .doOnError { accountService.logout() }
}
