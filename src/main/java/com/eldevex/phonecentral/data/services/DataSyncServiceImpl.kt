/*
 * Imports data for every sync scope in turn, fetching each from its last sync time, and notifies
 * listeners once with the combined result. The sync and the time-difference update share the
 * instance lock, so they never overlap on one service.
 */
package com.eldevex.phonecentral.data.services

import com.eldevex.common.exception.EldeVexException
import com.eldevex.common.utils.DateUtils2
import com.eldevex.phonecentral.domain.model.sync.SyncScope
import com.eldevex.provider.common.exception.ConnectionException
import com.eldevex.provider.common.exception.ProviderException
import core.ErrorService
import services.DataSyncService
import contracts.SyncDataNotifier
import contracts.TimeDifferenceService
import contracts.UserPreferenceService
import sync.SyncResult
import web.ListQuery
import java.util.Date

class DataSyncServiceImpl(
        private val syncDataNotifier: SyncDataNotifier,
        private val errorService: ErrorService,
        private val dataSynchronizator: ApplicationImporter,
        private val timeDifferenceService: TimeDifferenceService,
        private val userPreferenceService: UserPreferenceService,
        private val syncDatesService: SyncTimestamps
) : DataSyncService {


    @Synchronized
    @Throws(ConnectionException::class, ProviderException::class, EldeVexException::class)
    private fun runSync(importDataObserver: DataSyncService.ImportDataObserver?) {
        importDataObserver?.onScope(null)

        if (timeDifferenceService.trySync()) {
            updateTimeDifference()
        }

        val syncData = SyncResult()

        for (scope in SyncScope.values()) {
            importDataObserver?.onScope(scope)
            val web = ListQuery()
            // Taken before the import, so changes made while this scope imports fall after the
            // next run's start date.
            val syncDate = DateUtils2.now()

            // Starts one second (1000 ms) before the last sync, e.g. 12:00:05 becomes 12:00:04, so
            // items at the boundary are fetched again rather than missed; with no stored date the
            // start date is null.
            web.startDate = syncDatesService.getLastSyncByScope(scope)?.let {
                Date(it.time - 1000)
            }

            dataSynchronizator.sync(listOf(scope), syncData, web)

            // Saved only after sync returns, so a failing scope keeps its old date, and later
            // scopes and the notification are skipped.
            syncDatesService.setLastSyncByScope(scope, syncDate)
        }
        syncDataNotifier.notifyListeners(syncData)
    }

    @Synchronized
    override fun updateTimeDifference() {
        val difference = userPreferenceService.timeDifference
        if (difference != null) {
            DateUtils2.timeDifferenceChanged(difference)
        } else {
            // With no stored value the difference is not applied; the gap is reported, not thrown.
            errorService.reportIfEnabled(
                Exception("Trying to set server time difference in background thread with empty value from setting storage"))
        }
    }

    @Throws(ConnectionException::class, ProviderException::class, EldeVexException::class)
    override fun sync(importDataObserver: DataSyncService.ImportDataObserver?) {
        runSync(importDataObserver)
    }
}
