/*
 * Gson fills these private fields by reflection and only getters are exposed, so a key missing
 * from the body leaves its field null.
 */
package dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the "errors" list in an error body of the organisation's server.
 */
public class ApiError {
    @SerializedName("code")
    private String code;
    /**
     * field and value are lists, so one error can name several fields or several values.
     */
    @SerializedName("field")
    private List<String> field;
    @SerializedName("value")
    private List<String> value;
    @SerializedName("description")
    private String description;
    @SerializedName("hint")
    private String hint;
    /**
     * The text fields are independent, and a body may fill any subset of them, so any of these
     * getters can return null.
     */
    @SerializedName("details")
    private String details;
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public List<String> getField() {
        return field;
    }

    public List<String> getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getHint() {
        return hint;
    }

    public String getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }
}
