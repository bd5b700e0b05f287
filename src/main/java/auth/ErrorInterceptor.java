/*
 * Runs the rest of the chain and rethrows any IOException from it as the ConnectionException that
 * ConnectionException.create returns for it.
 */
package auth;

import com.eldevex.provider.common.exception.ConnectionException;

import java.io.IOException;

import app.token.TokenAuthenticator;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Gives an exchange with the organisation's server that breaks off the app's error code
 * (ConnectionException).
 */
public class ErrorInterceptor implements Interceptor {

    public ErrorInterceptor(TokenAuthenticator tokenAuthenticator) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            // Only IOException is converted; runtime exceptions and error responses such as a 500
            // pass through unchanged.
            throw ConnectionException.create(e);
        }
    }
}
