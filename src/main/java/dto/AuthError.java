/*
 * Public fields with no getters. Gson fills them and callers read them directly; each is null when
 * its key is missing.
 */
package dto;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth error body: {"error": "invalid_grant", "error_description": "..."}.
 */
public class AuthError {
    @SerializedName("error")
    public String error;
    @SerializedName("error_description")
    public String errorDescription;
}
