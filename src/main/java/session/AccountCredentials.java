/*
 * Holds a login and an access/refresh token pair as a Serializable value, with fields Gson maps
 * under the @SerializedName keys. After construction the tokens can be replaced, either the access
 * token alone or both together through updateTokens. The login has no setter.
 */
package session;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountCredentials implements Serializable {

    @SerializedName("login")
    private String login;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("accessToken")
    private String accessToken;

    public AccountCredentials(String login, String refreshToken, String accessToken) {
        this.login = login;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Overwrites both tokens in one call, and null arguments are stored as given.
     */
    public void updateTokens(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
