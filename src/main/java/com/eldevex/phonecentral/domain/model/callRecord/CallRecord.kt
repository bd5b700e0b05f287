/*
 * Holds one call-log entry with its export state, serialized with Gson field names. Equality and
 * hash use only the phone number and the call time cut to whole seconds in the default calendar,
 * so records of the same call with different status, duration or export state count as equal, e.g.
 * in a set.
 */
package com.eldevex.phonecentral.domain.model.callRecord

import com.eldevex.common.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class CallRecord(
        @SerializedName("phoneNumber") var phoneNumber: String,
        @SerializedName("createdAt") private var createdAt: Date,
        @SerializedName("callAt") var callAt: Date,
        @SerializedName("status") var status: CallRecordStatus?,
        @SerializedName("type") var type: CallRecordType?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("callRecordExportStatus") var callRecordExportStatus: CallRecordExportStatus
) {
    /**
     * Sets SENT whatever the current export status is, changing this record in place.
     */
    fun markAsSent() {
        callRecordExportStatus = CallRecordExportStatus.SENT
    }

    enum class CallRecordStatus {
        RECEIVED,
        MISSED
    }

    enum class CallRecordType {
        INCOMING,
        OUTGOING
    }

    enum class CallRecordExportStatus {
        NEW,
        SENT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CallRecord)
            return false
        if (phoneNumber != other.phoneNumber)
            return false

        // Fields are compared from year down to second, so times that differ only in milliseconds
        // match: 10:15:30.100 and 10:15:30.900 are equal, but 10:15:30.900 and 10:15:31.000 are
        // not.
        val calendarOne = Calendar.getInstance()
        calendarOne.timeInMillis = callAt.time
        val calendarTwo = Calendar.getInstance()
        calendarTwo.timeInMillis = other.callAt.time

        if (calendarOne.get(Calendar.YEAR) != calendarTwo.get(Calendar.YEAR)
                || calendarOne.get(Calendar.MONTH) != calendarTwo.get(Calendar.MONTH)
                || calendarOne.get(Calendar.DAY_OF_MONTH) != calendarTwo.get(Calendar.DAY_OF_MONTH)
                || calendarOne.get(Calendar.HOUR_OF_DAY) != calendarTwo.get(Calendar.HOUR_OF_DAY)
                || calendarOne.get(Calendar.MINUTE) != calendarTwo.get(Calendar.MINUTE)
                || calendarOne.get(Calendar.SECOND) != calendarTwo.get(Calendar.SECOND)) {
            return false
        }


        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields as equals, so equal records always hash alike.
        var result = phoneNumber.hashCode()
        val calendarOne = Calendar.getInstance()
        calendarOne.time = callAt
        result = 31 * result + calendarOne.get(Calendar.YEAR)
        result = 31 * result + calendarOne.get(Calendar.MONTH)
        result = 31 * result + calendarOne.get(Calendar.DAY_OF_MONTH)
        result = 31 * result + calendarOne.get(Calendar.HOUR_OF_DAY)
        result = 31 * result + calendarOne.get(Calendar.MINUTE)
        result = 31 * result + calendarOne.get(Calendar.SECOND)
        return result
    }

    override fun toString(): String {
        // createdAt is left out of the text, and callAt is formatted rather than printed raw.
        return "CallRecord(phoneNumber='$phoneNumber', callAt=${DateUtils.formatFullDate(callAt)}, status=$status, type=$type, duration=$duration, callRecordExportStatus=$callRecordExportStatus)"
    }


}
