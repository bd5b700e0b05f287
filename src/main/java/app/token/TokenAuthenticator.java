/*
 * OkHttp calls authenticate after a 401. Returning a request retries with that request; returning
 * null gives up and passes the 401 to the caller. Each attempt reads the stored session, refreshes
 * it and writes it back through the preference service.
 */
package app.token;

import com.eldevex.provider.common.exception.ProviderException;

import java.io.IOException;

import contracts.UserPreferenceService;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import provider.AuthProvider;
import session.UserSession;
import token.Token;

/**
 * Holds the logged-in account's access token for the organisation's server. On a 401 it refreshes
 * the token pair once with the refresh token, stores it with the account and repeats the request.
 */
public class TokenAuthenticator implements Authenticator {
    private final UserPreferenceService userPreferenceService;
    private final AuthProvider authProvider;

    public TokenAuthenticator(UserPreferenceService userPreferenceService, AuthProvider authProvider) {
        this.userPreferenceService = userPreferenceService;
        this.authProvider = authProvider;
    }

    /**
     * The stored account's access token, or null when no account is stored.
     */
    public String getAccessToken() {
        UserSession session = userPreferenceService.getAccountData();
        // Only a null session is checked here; a stored session is expected to carry credentials.
        return session == null ? null : session.getAccountCredentials().getAccessToken();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        UserSession session = userPreferenceService.getAccountData();
        // A prior response means this request has already been retried once, so a second 401 is
        // not refreshed again. Without this check, a refused token would loop.
        if (response.priorResponse() != null || session == null) {
            return null;
        }
        Token token;
        try {
            token = authProvider.refreshToken(session.getAccountCredentials().getRefreshToken());
        } catch (ProviderException e) {
            // A provider failure gives up instead of throwing, so the caller sees the original
            // 401.
            return null;
        }
        // The tokens are updated in the session object and then saved, so later getAccessToken
        // calls read the new pair.
        session.getAccountCredentials().updateTokens(token.getAccessToken(), token.getRefreshToken());
        userPreferenceService.setAccountData(session);
        return withToken(response.request(), token.getAccessToken());
    }

    /**
     * header replaces any existing Authorization value, so a request carrying Bearer abc leaves
     * with Bearer xyz.
     */
    public static Request withToken(Request request, String accessToken) {
        return request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
    }
}
