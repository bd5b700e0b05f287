/*
 * Gson fills data by reflection. A body without a data key leaves getData returning null, not an
 * empty list.
 */
package dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list answer of the organisation's server: {"data": [...]}.
 */
public class ApiResponse<T> {
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
