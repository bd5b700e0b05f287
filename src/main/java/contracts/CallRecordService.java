/*
 * The path from a finished call to a record and on to the server, with pulling and pushing kept as
 * separate calls.
 */
package contracts;

import com.eldevex.phonecentral.domain.exception.CallRecordSentException;
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordStatus;
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord.CallRecordType;

import java.util.Date;
import java.util.List;

import dto.AppDto;

/**
 * Turns phone calls into call records and keeps them in step with the organisation's server.
 */
public interface CallRecordService {
    /**
     * The ids of the downloaded applications; an enabled call recorder among them becomes the
     * active application.
     */
    List<Long> getUpdateIds(List<AppDto> apps);

    /**
     * The method declares InterruptedException, so an implementation may block. Its boxed Boolean
     * result may also come back null.
     */
    Boolean saveCallRecord(Date createdAt, String phoneNumber, CallRecordStatus status, CallRecordType type) throws InterruptedException;

    void syncRecords();

    /**
     * A failed upload arrives as CallRecordSentException rather than as a return value.
     */
    void sendNewRecords() throws CallRecordSentException;
}
