package modules;

import auth.TokenAuthenticator;

import dagger.internal.Preconditions;

import domain.UserPreferenceService;

import inject.Provider;

import web.TokenProvider;

/**
 * Each get builds a new TokenAuthenticator from freshly provided preferences and token provider;
 * no instance is kept.
 */
public final class TokenAuthenticatorFactory implements Provider {
    private final NetworkModule module;
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    private final Provider<TokenProvider> tokenProviderProvider;

    public TokenAuthenticatorFactory(
            NetworkModule module,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<TokenProvider> tokenProviderProvider) {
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
            Provider<TokenProvider> tokenProviderProvider) {
        return new TokenAuthenticatorFactory(
                module, userPreferenceServiceProvider, tokenProviderProvider);
    }

    /**
     * Static form; arguments pass through in the same order.
     */
    public static TokenAuthenticator tokenAuthenticator(
            NetworkModule instance,
            UserPreferenceService userPreferenceService,
            TokenProvider tokenProvider) {
        return Preconditions.d(
                instance.createTokenAuthenticator(userPreferenceService, tokenProvider));
    }
}
