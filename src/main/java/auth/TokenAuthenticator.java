/*
 * OkHttp calls authenticate after a 401; it returns the request to send next, or null to give up.
 */
package auth;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * On a 401 from the version provider, drops the stored token and repeats the request once with a
 * new one.
 */
public class TokenAuthenticator implements Authenticator {
    private final TokenProvider tokenProvider;

    public TokenAuthenticator(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // priorResponse is set when the 401 answered a request that was already repeated, so a
        // second 401 in a row returns null and ends the loop.
        if (response.priorResponse() != null) {
            return null;
        }
        // The rejected token is cleared before a new one is fetched; if fetchToken throws, the
        // store is left empty.
        tokenProvider.clearToken();
        String token = tokenProvider.fetchToken();
        return response.request().newBuilder().header("Authorization", "Bearer " + token).build();
    }
}
