/*
 * A Dagger-style factory. get pulls each dependency from its provider and passes them to
 * providesBuilder, which calls NetworkModule.createClientBuilder and rejects a null result.
 */
package modules;

import app.token.TokenAuthenticator;

import config.AppConfig;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import network.NetworkConfig;

/**
 * Each get returns a builder from NetworkModule with the auth and error interceptors added.
 * Dependencies are pulled from providers on every call.
 */
public final class ClientBuilderFactory implements Provider {
    private final NetworkModule module;
    /**
     * The dependencies are held as providers rather than instances, so scoping is decided where
     * they are bound and nothing is resolved until get runs.
     */
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    public ClientBuilderFactory(
            NetworkModule module,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
        this.appConfigProvider = appConfigProvider;
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    }

    /**
     * Returns the builder type instead of Object, which the raw Provider allows, so callers need
     * no cast.
     */
    @Override
    public OkHttpClient.Builder get() {
        return providesBuilder(
                module,
                networkConfigProvider.get(),
                appConfigProvider.get(),
                tokenAuthenticatorProvider.get());
    }

    /**
     * Same as the constructor, offered as a static method.
     */
    public static ClientBuilderFactory create(
            NetworkModule module,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
        return new ClientBuilderFactory(
                module, networkConfigProvider, appConfigProvider, tokenAuthenticatorProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. Argument order matches
     * createClientBuilder.
     */
    public static OkHttpClient.Builder providesBuilder(
            NetworkModule instance,
            NetworkConfig networkConfig,
            AppConfig appConfig,
            TokenAuthenticator tokenAuthenticator) {
        // checkNotNullFromProvides throws NullPointerException when createClientBuilder returns
        // null, so this factory never hands out null.
        return Preconditions.checkNotNullFromProvides(
                instance.createClientBuilder(networkConfig, appConfig, tokenAuthenticator));
    }
}
