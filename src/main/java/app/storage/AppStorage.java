/*
 * Extends Job as well as holding the records. Records can be added or removed one at a time, or
 * replaced as a whole list, and are read back either directly or as a stream of lists.
 */
package app.storage;

import com.eldevex.phonecentral.domain.model.callRecord.CallRecord;

import java.util.List;

import io.reactivex.Observable;
import jobs.Job;

/**
 * The call records of this run, as a list and as a stream of sorted snapshots.
 */
public interface AppStorage extends Job {
    void addRecord(CallRecord callRecord);

    /**
     * Takes a record changed in place into account again.
     */
    void removeRecord(CallRecord callRecord);

    void replaceRecords(List<CallRecord> callRecords);

    List<CallRecord> getCallRecords();

    Observable<List<CallRecord>> getCallRecordsStream();
}
