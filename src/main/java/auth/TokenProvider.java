/*
 * getToken returns the stored token, fetchToken asks for a new one, and clearToken drops the
 * stored one.
 */
package auth;

import java.io.IOException;

/**
 * Gives the version provider's access token: the stored one, or a new one from the server.
 */
public interface TokenProvider {
    String getToken() throws IOException;

    String fetchToken() throws IOException;

    void clearToken() throws IOException;
}
