/*
 * Three server calls. login and refresh report transport failures as IOException, while
 * getOrganizations uses ConnectionException.
 */
package provider;

import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;
import com.eldevex.provider.internal.model.organization.Organization;

import java.io.IOException;
import java.util.List;

import token.Token;

/**
 * Login to the organisation's server, token refresh and the user's organisations.
 */
public interface AuthProvider {
    /**
     * Takes the access token as an argument rather than reading it from stored state.
     */
    List<Organization> getOrganizations(String accessToken) throws ProviderException, ConnectionException;

    Token login(String username, String password) throws IOException, ProviderException;

    Token refreshToken(String refreshToken) throws ProviderException, IOException;
}
