/*
 * Provider of WebProvider: each get fetches a client builder, preference service and user session
 * and has NetworkModule assemble a Retrofit-backed repository from them.
 */
package modules;

import dagger.internal.Preconditions;

import contracts.UserPreferenceService;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import session.UserSession;

import provider.WebProvider;

public final class WebProviderFactory implements Provider {
    private final NetworkModule module;
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    /**
     * The session must carry an organization when get runs, since its id is read during assembly.
     */
    private final Provider<UserSession> userSessionProvider;

    public WebProviderFactory(
            NetworkModule module,
            Provider<OkHttpClient.Builder> okHttpBuilderProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<UserSession> userSessionProvider) {
        this.module = module;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.userPreferenceServiceProvider = userPreferenceServiceProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public WebProvider get() {
        // Every call builds a new OkHttp client and Retrofit instance from whatever builder the
        // provider returns, and reads the server URL and organization id at that moment.
        return webProvider(
                module,
                okHttpBuilderProvider.get(),
                userPreferenceServiceProvider.get(),
                userSessionProvider.get());
    }

    public static WebProviderFactory create(
            NetworkModule module,
            Provider<OkHttpClient.Builder> okHttpBuilderProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<UserSession> userSessionProvider) {
        return new WebProviderFactory(
                module, okHttpBuilderProvider, userPreferenceServiceProvider, userSessionProvider);
    }

    /**
     * Rejects a null WebProvider with NullPointerException; createWebProvider always returns a new
     * repository.
     */
    public static WebProvider webProvider(
            NetworkModule instance,
            OkHttpClient.Builder okHttpBuilder,
            UserPreferenceService userPreferenceService,
            UserSession userSession) {
        return Preconditions.checkNotNullFromProvides(
                instance.createWebProvider(okHttpBuilder, userPreferenceService, userSession));
    }
}
