/*
 * Gson fills message from the JSON body, and it stays null if the body has no message field.
 */
package token;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a refused token refresh: {"message": "Invalid refresh token"}.
 */
public class TokenError {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
