/*
 * Provider that builds a TokenAuthenticator through NetworkModule from the preference service and
 * token provider, both fetched fresh on each get.
 */
package modules;

import app.token.TokenAuthenticator;

import dagger.internal.Preconditions;

import contracts.UserPreferenceService;

import javax.inject.Provider;

import provider.AuthProvider;

public final class TokenAuthenticatorFactory implements Provider {
    private final NetworkModule module;
    /**
     * Kept as providers so preferences and the token source are resolved at get time, not at
     * construction.
     */
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    private final Provider<AuthProvider> tokenProviderProvider;

    public TokenAuthenticatorFactory(
            NetworkModule module,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<AuthProvider> tokenProviderProvider) {
        this.module = module;
        this.userPreferenceServiceProvider = userPreferenceServiceProvider;
        this.tokenProviderProvider = tokenProviderProvider;
    }

    @Override
    public TokenAuthenticator get() {
        return tokenAuthenticator(
                module, userPreferenceServiceProvider.get(), tokenProviderProvider.get());
    }

    public static TokenAuthenticatorFactory create(
            NetworkModule module,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<AuthProvider> tokenProviderProvider) {
        return new TokenAuthenticatorFactory(
                module, userPreferenceServiceProvider, tokenProviderProvider);
    }

    /**
     * Throws NullPointerException if the module returns null; createTokenAuthenticator always
     * returns a new object.
     */
    public static TokenAuthenticator tokenAuthenticator(
            NetworkModule instance,
            UserPreferenceService userPreferenceService,
            AuthProvider tokenProvider) {
        return Preconditions.checkNotNullFromProvides(
                instance.createTokenAuthenticator(userPreferenceService, tokenProvider));
    }
}
