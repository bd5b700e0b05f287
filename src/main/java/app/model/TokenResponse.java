/*
 * Gson maps the access_token key onto accessToken; an answer without that key gives a null token.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The version provider's client-credentials token.
 */
public class TokenResponse {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
