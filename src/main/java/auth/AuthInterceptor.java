/*
 * Attaches the access token from app.token.TokenAuthenticator to outgoing requests and repeats a
 * request at most once after a 401.
 */
package auth;

import java.io.IOException;

import app.token.TokenAuthenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in account's access token with each request to the organisation's server. A
 * 401 answer gets the token refreshed once by the TokenAuthenticator and the request repeated.
 */
public class AuthInterceptor implements Interceptor {
    private final TokenAuthenticator tokenAuthenticator;

    public AuthInterceptor(TokenAuthenticator tokenAuthenticator) {
        this.tokenAuthenticator = tokenAuthenticator;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = tokenAuthenticator.getAccessToken();
        Request request = chain.request();
        // Without a stored token, the request goes out unchanged and a 401 is returned to the
        // caller as is.
        if (accessToken == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(TokenAuthenticator.withToken(request, accessToken));
        if (response.code() != 401) {
            return response;
        }
        // A null route is passed. A null result means no repeat, so the 401 response is returned
        // still open.
        Request repeated = tokenAuthenticator.authenticate(null, response);
        if (repeated == null) {
            return response;
        }
        // The first response is closed before the repeat so its connection is released. A second
        // 401 is returned, not repeated.
        response.close();
        return chain.proceed(repeated);
    }
}
