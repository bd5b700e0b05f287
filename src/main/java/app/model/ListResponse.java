/*
 * If the items key is absent, Gson leaves items null, so getItems returns null, not an empty list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list answer of the version provider: {"items": [...]}.
 */
public class ListResponse<T> {
    @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
