/*
 * Gson maps the server's access_token and refresh_token JSON fields onto these fields; the getters
 * return them, or null when a field was absent.
 */
package token;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token pair the organisation's server gives for a login or a refresh.
 */
public class Token {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
