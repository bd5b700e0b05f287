/*
 * Adds a Bearer Authorization header to every request, replacing any existing one, with either the
 * stored token or a newly fetched one.
 */
package auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the version provider's access token with each request; with fetchNew, a new token is
 * fetched first.
 */
public class TokenInterceptor implements Interceptor {
    private final TokenProvider tokenProvider;
    private final boolean fetchNew;

    public TokenInterceptor(TokenProvider tokenProvider, boolean fetchNew) {
        this.tokenProvider = tokenProvider;
        this.fetchNew = fetchNew;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // fetchNew is fixed at construction. With it true, every request waits for a token fetch
        // first, and an IOException from either call fails the request.
        String token = fetchNew ? tokenProvider.fetchToken() : tokenProvider.getToken();
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
