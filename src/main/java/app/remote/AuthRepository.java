/*
 * Calls the organization API for password login, token refresh and the organization list. Login
 * and refresh send form parameters built from the client ID, client secret and terminal ID fixed
 * at construction, always with scope internal. Error responses go through a ResponseErrorHandler
 * that shares this class's Gson instance. getOrganizations and login wrap IOExceptions in
 * ConnectionException, while refreshToken lets them reach the caller and turns two specific token
 * errors into TokenInvalidException.
 */
package app.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.eldevex.common.exception.TokenInvalidException;
import com.eldevex.common.utils.CollectionHelper;
import com.eldevex.common.utils.StringHelper;
import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;
import com.eldevex.provider.internal.domain.include.OrganizationInclude;
import com.eldevex.provider.internal.model.organization.Organization;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrganizationApi;

import dto.ApiResponse;

import provider.AuthProvider;

import retrofit2.Response;

import token.Token;
import token.TokenError;

public class AuthRepository implements AuthProvider {
    private final String clientId;
    private final String clientSecret;
    private final ResponseErrorHandler errorHandler;
    private final Gson gson;
    private final OrganizationApi organizationApi;
    private final String terminalId;

    public AuthRepository(String terminalId, OrganizationApi organizationApi, String clientId, String clientSecret) {
        this.organizationApi = organizationApi;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.gson = new GsonBuilder().create();
        this.terminalId = terminalId;
        this.errorHandler = new ResponseErrorHandler(this.gson);
    }

    /**
     * Uses the auth variant, which throws ProviderException for any non-success response, so code
     * after this call only ever sees a successful response.
     */
    private void checkResponse(Response response) throws ProviderException, IOException {
        this.errorHandler.assertIsAuthResponseSuccessful(response);
    }

    @Override
    public List<Organization> getOrganizations(String accessToken) throws ProviderException, ConnectionException {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", accessToken);
            // The access token goes in the parameter map, and the INFO and INFO_ADDRESS includes
            // are requested together with the list.
            Response response = this.organizationApi.fetchOrganizations(params, CollectionHelper.asList(OrganizationInclude.INFO, OrganizationInclude.INFO_ADDRESS)).execute();
            checkResponse(response);
            // The raw cast does not check element types, so a mismatch only shows up where an
            // element is read as an Organization.
            return (List) ((ApiResponse) response.body()).getData();
        } catch (IOException e) {
            // Only I/O failures are wrapped here; a ProviderException from checkResponse reaches
            // the caller unchanged.
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Token login(String username, String password) throws IOException, ProviderException {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("password", password);
            params.put("client_id", this.clientId);
            params.put("client_secret", this.clientSecret);
            params.put("grant_type", "password");
            params.put("scope", "internal");
            params.put("terminal_id", this.terminalId);
            // execute() runs the request synchronously on the calling thread.
            Response<Token> response = this.organizationApi.requestToken(params).execute();
            checkResponse(response);
            if (response.isSuccessful()) {
                return response.body();
            }
            throw new ProviderException(response.message());
        } catch (IOException e) {
            // Rethrows a ConnectionException as it is, so it is not wrapped a second time; the
            // instanceof test on an IOException means ConnectionException is an IOException type.
            if (e instanceof ConnectionException) {
                throw e;
            }
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Token refreshToken(String refreshToken) throws ProviderException, IOException {
        // There is no try/catch here, unlike login, so an IOException from execute() or from
        // reading the error body reaches the caller unwrapped.
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", refreshToken);
        params.put("client_id", this.clientId);
        params.put("client_secret", this.clientSecret);
        params.put("grant_type", "refresh_token");
        params.put("scope", "internal");
        params.put("terminal_id", this.terminalId);
        // checkResponse is not called, so failures are sorted by the token error checks below
        // rather than by ResponseErrorHandler.
        Response<Token> response = this.organizationApi.requestToken(params).execute();
        if (response.isSuccessful()) {
            return response.body();
        }
        // string() drains the error body, so it is read only once.
        if (response.errorBody() != null) {
            TokenError error = null;
            try {
                // Only a JSON parse failure is ignored, which leaves error null; an IOException
                // while reading the body still propagates.
                error = this.gson.fromJson(response.errorBody().string(), TokenError.class);
            } catch (JsonParseException ignored) {
            }
            // Matches are case-insensitive substrings. Bad client credentials counts only with
            // status 401, while Invalid refresh token counts with any status. An empty body, or one
            // that is not JSON such as a proxy's error page, matches neither.
            if (error != null && response.code() == 401 && StringHelper.containsIgnoreCase(error.getMessage(), "Bad client credentials")) {
                // For example, a 400 whose message contains "invalid refresh token" throws here
                // through the next branch, while a 400 saying "Bad client credentials" falls
                // through to the plain ProviderException.
                throw new TokenInvalidException(Integer.valueOf(response.code()), error.getMessage());
            } else if (error != null && StringHelper.containsIgnoreCase(error.getMessage(), "Invalid refresh token")) {
                throw new TokenInvalidException(Integer.valueOf(response.code()), error.getMessage());
            }
        }
        // Every other failure, including one without a readable error body, ends as a plain
        // ProviderException.
        throw new ProviderException(response.message());
    }
}
