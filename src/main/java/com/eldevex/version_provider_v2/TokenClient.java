/*
 * Requests a client-credentials token with the configured client id, secret and terminal id, and
 * turns transport and HTTP failures into the provider's own exception types.
 */
package com.eldevex.version_provider_v2;

import com.google.gson.Gson;
import com.eldevex.common.exception.TokenInvalidException;
import com.eldevex.provider.common.exception.ConnectionException;

import app.model.TokenResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

class TokenClient {

    private final String clientId;
    private final String clientSecret;
    private final TokenApi api;
    private final Gson gson;
    private final String terminalId;

    public TokenClient(String clientId, String clientSecret, TokenApi tokenApi, Gson gson, String terminalId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.api = tokenApi;
        this.gson = gson;
        this.terminalId = terminalId;
    }

    public TokenResponse fetchToken() throws IOException {

        // grant_type is fixed to client_credentials, and the other three values come from the
        // constructor and go out as query parameters.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", "client_credentials");
        params.put("terminal_id", terminalId);

        Response<TokenResponse> response;

        // execute() blocks the calling thread until the reply arrives, and a network IOException
        // is rethrown as a ConnectionException.
        try {
            response = api.requestToken(params).execute();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }

        // Any non-2xx status becomes TokenInvalidException, so a 401 from the endpoint reaches the
        // caller as that exception carrying code 401.
        if (response.isSuccessful())
            return response.body();
        else {
            // Only the status code is reported
            throw new TokenInvalidException(response.code(), null);
        }

    }

}
