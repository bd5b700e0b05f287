package com.eldevex.phonecentral.data.services

import android.annotation.SuppressLint
import android.content.Context
import android.provider.CallLog
import dto.AppDto
import com.eldevex.common.utils.DateUtils2
import com.eldevex.phonecentral.domain.exception.CallRecordSentException
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordExportStatus
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordExportStatus.NEW
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordExportStatus.SENT
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordStatus
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordType
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordType.INCOMING
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordType.OUTGOING
import com.eldevex.provider.internal.model.common.EntityStatus
import contracts.CallRecordService
import contracts.UserPreferenceService
import converters.ApiDateFormatter
import converters.EnumConverter
import app.callback.ItemLoader
import app.results.SyncCallRecordsEvent
import paging.PagedFetcher
import records.CallRecordDto
import web.ListQuery
import app.storage.AppStorage
import provider.WebProvider
import java.util.Date
import kotlin.math.abs

class CallRecordServiceImpl(
    private val appStorage: AppStorage,
    private val webProvider: WebProvider,
    private val userPreferenceService: UserPreferenceService,
    private val context: Context,
    eventBusService: ItemLoader,
) :
    CallRecordService {

    /**
     * The lock is initialised after this block. The callback must not call syncRecords before
     * construction finishes.
     */
    init {
        eventBusService.fetch(SyncCallRecordsEvent::class.java, false) { syncRecords() }
    }

    private val lock = Any()

    override fun getUpdateIds(apps: List<AppDto>?): List<Long> {
        val appIds: MutableList<Long> = ArrayList()
        synchronized(lock) {
            // This throws if any app has a null id. All ids are returned whether or not a recorder
            // app is found.
            apps?.forEach { app -> appIds.add(app.id!!) }
            val appId = apps?.firstOrNull {
                it.status == EntityStatus.ENABLED && it.code == APP_CODE_CALL_RECORDER
            }?.id
                ?: return appIds

            // The active app id only changes when an enabled CALL_RECORDER app exists. Otherwise
            // the previous value is kept.
            userPreferenceService.setCallRecordAppId(appId)
            return appIds
        }
    }

    //try to wait and check call record messages
    @Throws(InterruptedException::class)
    override fun saveCallRecord(
        createdAt: Date,
        phoneNumber: String?,
        status: CallRecordStatus?,
        type: CallRecordType?
    ): Boolean {
        synchronized(lock) {
            // A null or empty number returns false without reading the call log or storing
            // anything.
            if (phoneNumber == null || phoneNumber.isEmpty()) return false
            val start = System.currentTimeMillis()

            var spin = true
            var foundCallRecord: CallRecord? = null
            // match within 2 s of createdAt, poll every 200 ms and give up after 6 s
            while (spin) {
                val recentLogs: List<CallRecord> = readCallLog(60)
                // DEFAULT_SORT_ORDER is newest first. Reversing it makes the earliest matching
                // entry win when several fall within the 2 s window.
                val callRecord = recentLogs.reversed().firstOrNull { cr ->
                    cr.phoneNumber == phoneNumber
                            && abs(cr.callAt.time - createdAt.time) <= 2000L
                            && cr.type == type
                }
                if (callRecord != null) {
                    foundCallRecord = callRecord
                    spin = false
                } else if (System.currentTimeMillis() - start > 6000L) {
                    spin = false
                } else {
                    // Together with the 6 s limit, this allows roughly 30 polls. Each poll rereads
                    // the last 60 minutes of the log.
                    Thread.sleep(200L)
                }
            }
            // The loop only exits with spin false, so a record is always stored here. After a
            // timeout, callAt falls back to createdAt and duration is null.
            if (!spin) {
                // Outgoing calls take their status from the log match. That status is null when
                // nothing matched.
                val callStatus = if (type == OUTGOING) foundCallRecord?.status else status
                val record =
                    CallRecord(
                        phoneNumber, createdAt,
                        foundCallRecord?.callAt ?: createdAt,
                        callStatus,
                        type,
                        foundCallRecord?.duration,
                        NEW
                    )
                // The record is stored as NEW, so the next sendNewRecords picks it up.
                appStorage.addRecord(record)
                return true
            }
            return false
        }
    }

    /**
     * Reads call log entries of the last hour, marks those already on the server as sent and stores them
     */
    override fun syncRecords() {
        synchronized(lock) {
            // Server records and the call log are both limited to the last 60 minutes. Matching
            // needs the phone number, the exact callAt millisecond and the type to be equal.
            val sentRecords = getSentCallRecords(60)
            val localRecordsSnapshot = readCallLog(60).toMutableList()
            val unsentRecords = localRecordsSnapshot.filterNot { localRecord ->
                sentRecords.any { sentRecord ->
                    localRecord.phoneNumber == sentRecord.phoneNumber &&
                            localRecord.callAt.time == sentRecord.callAt.time &&
                            localRecord.type == sentRecord.type
                }
            }.toMutableList()
            localRecordsSnapshot.filter { localRecord ->
                sentRecords.any { sentRecord ->
                    localRecord.phoneNumber == sentRecord.phoneNumber &&
                            localRecord.callAt.time == sentRecord.callAt.time &&
                            localRecord.type == sentRecord.type
                }
            }.forEach { cr -> cr.callRecordExportStatus = CallRecordExportStatus.SENT }
            // The SENT-marked entries are added back, so the stored list holds every log entry
            // from the window. Only the export status differs between them.
            unsentRecords.addAll(localRecordsSnapshot.filter { localRecord ->
                sentRecords.any { sentRecord ->
                    localRecord.phoneNumber == sentRecord.phoneNumber &&
                            localRecord.callAt.time == sentRecord.callAt.time &&
                            localRecord.type == sentRecord.type
                }
            })
            // This replaces what appStorage holds with the list built above.
            appStorage.replaceRecords(unsentRecords)
        }
    }

    @Throws(CallRecordSentException::class)
    override fun sendNewRecords() {
        synchronized(lock) {
            // The first failure propagates and stops the loop. Records sent before it are already
            // marked sent, and the rest stay NEW.
            getNewCallRecords().forEach { sendCallRecord(it) }
        }
    }

    @SuppressLint("Range")
    fun readCallLog(minutesAgo: Int): List<CallRecord> {
        // When the call log is disabled, the result is empty, and saveCallRecord then keeps
        // polling until its timeout.
        if (!userPreferenceService.isCallRecordEnabled()) return ArrayList()
        val cursor = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            null,
            "date>?",
            arrayOf(((System.currentTimeMillis()) - minutesAgo * DateUtils2.MINUTE).toString()),
            CallLog.Calls.DEFAULT_SORT_ORDER
        )


        val result: MutableList<CallRecord> = ArrayList()

        cursor?.use {
            while (it.moveToNext()) {
                val number: String = it.getString(it.getColumnIndex(CallLog.Calls.NUMBER))
                val date: String = it.getString(it.getColumnIndex(CallLog.Calls.DATE))
                val type: String = it.getString(it.getColumnIndex(CallLog.Calls.TYPE))
                val duration = it.getInt(it.getColumnIndex(CallLog.Calls.DURATION))


                val data = mutableMapOf<String, String?>()
                for (name in it.columnNames) {
                    data[name] = it.getString(it.getColumnIndex(name))
                }
                val callAt = DateUtils2.localize(date.toLong())

                result.add(
                    CallRecord(
                        number,
                        DateUtils2.now(),
                        callAt,
                        when {
                            // A call with zero duration counts as missed, whatever its log type.
                            duration <= 0 -> CallRecordStatus.MISSED
                            else -> CallRecordStatus.RECEIVED
                        },
                        when {
                            // "2" is CallLog.Calls.OUTGOING_TYPE. Every other type, including
                            // missed or rejected, maps to INCOMING.
                            type == "2" -> OUTGOING
                            else -> INCOMING
                        },
                        duration,
                        NEW
                    )
                )
            }
        }
        return result
    }

    fun getNewCallRecords(): List<CallRecord> {
        val records = ArrayList<CallRecord>()
        appStorage.getCallRecords().forEach { cr ->
            if (cr.callRecordExportStatus == NEW) records.add(cr)
        }
        return records
    }


    fun getSentCallRecords(minutesAgo: Int): List<CallRecord> {
        val callRecordAppId = userPreferenceService.callRecordAppId.toLong()
        // An active app id of 0 means no app is configured, so nothing is fetched.
        if (callRecordAppId == 0L) return ArrayList<CallRecord>()
        // Pages hold 100 records each. fetchAll collects every page from the date filter onward.
        val dataFetcher = PagedFetcher(100) { t ->
            webProvider.getCallRecords(
                callRecordAppId.toString(),
                t
            )
        }
        val pageFilter = ListQuery()
        pageFilter.setDateFrom(ApiDateFormatter().format(DateUtils2.nowMinusMinutes(minutesAgo)))
        val callRecordDtos = dataFetcher.fetchAll(pageFilter)
        val callRecords = ArrayList<CallRecord>()
        for (recordDto in callRecordDtos) {
            callRecords.add(
                CallRecord(
                    recordDto.phoneNumber,
                    recordDto.createdAt,
                    recordDto.startedAt ?: recordDto.createdAt,
                    EnumConverter.transformEnumValue(recordDto.status, CallRecordStatus::class.java),
                    EnumConverter.transformEnumValue(recordDto.type, CallRecordType::class.java),
                    null,
                    SENT
                )
            )
        }
        return callRecords
    }

    @Throws(CallRecordSentException::class)
    fun sendCallRecord(cr: CallRecord) {
        val callRecordAppId = userPreferenceService.getCallRecordAppId().toLong()
        if (callRecordAppId == 0L) return
        val callRecordDto = CallRecordDto()
        callRecordDto.setCreatedAt(cr.callAt)
        callRecordDto.setStartedAt(cr.callAt)
        // The duration is in seconds; a null duration gives finishedAt equal to startedAt.
        callRecordDto.setFinishedAt(Date(cr.callAt.time + (cr.duration?.toLong() ?: 0L) * 1000))
        callRecordDto.setPhoneNumber(cr.phoneNumber)
        callRecordDto.setStatus(cr.status.toString())
        callRecordDto.setType(cr.type.toString())
        try {
            webProvider.postCallRecord(callRecordAppId.toString(), callRecordDto)
        } catch (ex: Exception) {
            // The record is left unmarked, so it is retried on a later send.
            throw CallRecordSentException(cr.phoneNumber, ex)
        }
        // The record is marked sent only after the web call returns without throwing.
        cr.markAsSent()
        appStorage.removeRecord(cr)
    }

    companion object {
        private const val APP_CODE_CALL_RECORDER = "CALL_RECORDER"

        @JvmStatic
        fun handleEvent(service: CallRecordServiceImpl, event: SyncCallRecordsEvent) = service.syncRecords()
    }
}
