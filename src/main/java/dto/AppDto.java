/*
 * Read-only once Gson fills it; the boxed id stays null when the key is absent.
 */
package dto;

import com.eldevex.provider.internal.model.common.EntityStatus;
import com.google.gson.annotations.SerializedName;

/**
 * An application installed in the organisation, as /internal/v1/{organization}/apps lists it.
 */
public class AppDto {
    @SerializedName("id")
    private Long id;
    @SerializedName("code")
    private String code;
    /**
     * Gson's default enum handling turns an unrecognised status string into null rather than an
     * error.
     */
    @SerializedName("status")
    private EntityStatus status;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public EntityStatus getStatus() {
        return status;
    }
}
