/*
 * Either field is null when its key is absent from the body.
 */
package dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A single-object answer of the organisation's server, {"data": {...}}, or its error body,
 * {"errors": [...]}.
 */
public class ApiObjectResponse<T> {
    /**
     * T is taken from the type the caller parses with. If the raw class is used instead, data
     * becomes a Gson map.
     */
    @SerializedName("data")
    private T data;
    @SerializedName("errors")
    private List<ApiError> errors;

    public T getData() {
        return data;
    }

    public List<ApiError> getErrors() {
        return errors;
    }
}
