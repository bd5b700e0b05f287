/*
 * Hands out access tokens by pairing a TokenStore with a TokenClient. getToken returns the stored
 * token when there is one and otherwise calls fetchToken, which requests a new token, saves it and
 * returns it, so the next getToken is served from the store.
 */
package com.eldevex.version_provider_v2;

import app.model.TokenResponse;

import auth.TokenProvider;

import java.io.IOException;

public class ServerTokenProvider implements TokenProvider {

    private final TokenStore tokenStore;
    private final TokenClient tokenClient;

    public ServerTokenProvider(TokenStore tokenStore, TokenClient tokenClient) {
        this.tokenStore = tokenStore;
        this.tokenClient = tokenClient;
    }

    @Override
    public void clearToken() throws IOException {
        tokenStore.clearToken();
    }

    @Override
    public String fetchToken() throws IOException {
        TokenResponse tokenResponse = tokenClient.fetchToken();
        tokenStore.saveToken(tokenResponse.getAccessToken());
        return tokenResponse.getAccessToken();
    }

    @Override
    public String getToken() throws IOException {
        String token = tokenStore.loadToken();
        // Any non-null stored value is returned without contacting the server, however old it is.
        if (token == null)
            return fetchToken();
        else
            return token;
    }
}
