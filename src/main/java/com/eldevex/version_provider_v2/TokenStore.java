/*
 * Abstracts where the current token string is kept, through save, load and clear operations.
 */
package com.eldevex.version_provider_v2;

public interface TokenStore {

    void saveToken(String jwtToken);

    String loadToken();
    
    void clearToken();


}
