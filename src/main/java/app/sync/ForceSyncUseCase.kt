/*
 * Runs three blocking steps in order inside one callable: a data sync with no progress callback, a
 * reconcile of the recent call records, then the upload of new records. A failure in any step
 * skips the steps after it and becomes the stream's error.
 */
package app.sync

import app.errors.ErrorReporter
import contracts.CallRecordService
import io.reactivex.Flowable
import services.DataSyncService
import usecase.UseCase

/**
 * Syncs now: the organisation's data, then the recent calls, then the upload of new records.
 */
class ForceSyncUseCase(
    errorReporter: ErrorReporter,
    private val callRecordService: CallRecordService,
    private val dataSyncService: DataSyncService
) : UseCase<ForceSyncUseCase.Params, Unit>(errorReporter) {

    class Params

    override fun build(param: Params): Flowable<Unit> = Flowable.fromCallable {
        dataSyncService.sync(null)
        callRecordService.syncRecords()
        callRecordService.sendNewRecords()
    }
}
