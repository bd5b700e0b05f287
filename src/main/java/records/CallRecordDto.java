/*
 * Setters let a record be built for postCallRecord. Gson fills the fields by reflection when
 * reading and leaves any absent key null.
 */
package records;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A call record as the organisation's server takes and lists it.
 */
public class CallRecordDto {
    /**
     * The three timestamps are Dates, so their text on the wire depends on the Gson date handling
     * in use.
     */
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("started_at")
    private Date startedAt;
    @SerializedName("finished_at")
    private Date finishedAt;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * status and type travel as raw strings. EnumConverter.transformEnumValue can map them to enum
     * constants and gives null for an unknown name.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    public Date getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(Date finishedAt) {
        this.finishedAt = finishedAt;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
