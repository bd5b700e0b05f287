/*
 * Holds an in-memory list of call records, filtered by the user's missed and outgoing call
 * settings, and publishes a sorted copy after each change. The list and its publication are
 * guarded by one lock. getCallRecords hands out a copy, and getCallRecordsStream exposes a
 * BehaviorSubject that replays the latest list to new subscribers. run() loads the two settings
 * flags, and a ReloadCallRecordsEvent received through the ItemLoader calls restart(). Sorting
 * puts records that are still NEW for export first, then the most recent calls.
 */
package app.callrecord

import app.callback.ItemLoader
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.results.CallingSettingsChangedEvent as ReloadCallRecordsEvent
import contracts.UserPreferenceService
import app.storage.AppStorage
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord
import java.util.LinkedList

class CallRecordStore(private val eventBusService: ItemLoader, private val userPreferenceService: UserPreferenceService) : AbstractJob(),
    AppStorage {

    init {
        eventBusService.fetchLimited(ReloadCallRecordsEvent::class.java, false, 10) { onCallRecordsReload(it) }
    }

    private val lock = Any()
    private val callRecords = LinkedList<CallRecord>()
    /**
     * Emits nothing until the first publish; after that, each new subscriber starts from the
     * latest sorted copy.
     */
    private val callRecordsSubject = BehaviorSubject.create<List<CallRecord>>()
    /**
     * These defaults hold until run() reads the preferences: missed calls are kept and outgoing
     * calls are dropped.
     */
    private var missedCallsEnabled = true
    private var outgoingCallsEnabled = false

    private fun onCallRecordsReload(result: ReloadCallRecordsEvent) {
        restart()
    }


    // Applies the user's preferences for missed and outgoing calls
    private fun isIncluded(callRecord: CallRecord): Boolean {
        if (callRecord.status == CallRecord.CallRecordStatus.MISSED && !missedCallsEnabled) {
            return false
        }
        if (callRecord.type == CallRecord.CallRecordType.OUTGOING && !outgoingCallsEnabled) {
            return false
        }
        return true
    }

    // Not yet exported records first, then the most recent calls first
    private fun sortAndPublish() {
        // addRecord and replaceRecords call this while already holding lock; JVM monitors are
        // reentrant, so the nested block does not deadlock.
        synchronized(lock) {
            val sorted =
                callRecords.sortedWith(FallbackComparator(ExportStatusComparator()))
            callRecords.clear()
            callRecords.addAll(sorted)
            // Publishes a separate ArrayList, so subscribers never see later changes to the
            // LinkedList.
            callRecordsSubject.onNext(ArrayList(callRecords))
        }
    }

    override fun removeRecord(callRecord: CallRecord) {
        synchronized(lock) {
            // Only a record that the current flags exclude is taken out; one that still passes
            // isIncluded stays. The list is re-sorted and published either way.
            if (!isIncluded(callRecord)) {
                callRecords.remove(callRecord)
            }
        }
        sortAndPublish()
    }

    override fun getCallRecords(): List<CallRecord> {
        synchronized(lock) {
            // A copy, so callers can go through it while other threads change the list.
            return ArrayList(callRecords)
        }
    }

    override fun addRecord(callRecord: CallRecord) {
        synchronized(lock) {
            // A record that fails the filter is dropped without a publish.
            if (isIncluded(callRecord)) {
                callRecords.add(callRecord)
                sortAndPublish()
            }

        }

    }

    override fun replaceRecords(callRecords: List<CallRecord>) {
        synchronized(lock) {
            // An empty or fully filtered input still publishes an empty list.
            this.callRecords.clear()
            callRecords.filter {
                isIncluded(it)
            }.forEach {
                this.callRecords.add(it)
            }

            sortAndPublish()
        }
    }

    override fun getCallRecordsStream(): Observable<List<CallRecord>> {
        // hide() keeps callers from pushing values into the subject.
        return callRecordsSubject.hide()
    }

    override fun run() {
        missedCallsEnabled = userPreferenceService.isSendMissedIncomingCalling()
        outgoingCallsEnabled = userPreferenceService.isSendOutgoingCalling()
    }

    class ExportStatusComparator : Comparator<CallRecord> {
        override fun compare(first: CallRecord?, second: CallRecord?): Int {
            // Boolean false sorts before true, so swapping the arguments puts NEW first. For
            // example, if first is NEW and second is not, this gives compareValues(false, true), a
            // negative result, so first comes first.
            return compareValues(
                second!!.callRecordExportStatus == CallRecord.CallRecordExportStatus.NEW,
                first!!.callRecordExportStatus == CallRecord.CallRecordExportStatus.NEW
            )
        }

    }

    class FallbackComparator(private val comparator: Comparator<CallRecord>) : Comparator<CallRecord> {
        override fun compare(first: CallRecord?, second: CallRecord?): Int {
            val result = comparator.compare(first, second)
            // Ties fall back to callAt with swapped arguments, which puts the newest call first.
            if (result == 0) return compareValues(second!!.callAt, first!!.callAt)
            else return result
        }

    }

    companion object {
        /**
         * Lets Java code reach the private handler as a static method.
         */
        @JvmStatic
        fun onCallRecordsReload(store: CallRecordStore, event: ReloadCallRecordsEvent) = store.onCallRecordsReload(event)
    }
}
