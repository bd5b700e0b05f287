package modules;

import dagger.internal.Preconditions;

import domain.UserPreferenceService;

import http.HttpClient;

import inject.Provider;

import session.UserSession;

import web.WebProvider;

/**
 * Each get builds a full new client stack and API, using the base URL and organization id in
 * effect at that call.
 */
public final class WebProviderFactory implements Provider {
    private final NetworkModule module;
    private final Provider<HttpClient.Builder> okHttpBuilderProvider;
    private final Provider<UserPreferenceService> userPreferenceServiceProvider;
    private final Provider<UserSession> userSessionProvider;

    public WebProviderFactory(
            NetworkModule module,
            Provider<HttpClient.Builder> okHttpBuilderProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<UserSession> userSessionProvider) {
        this.module = module;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.userPreferenceServiceProvider = userPreferenceServiceProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public WebProvider get() {
        // The session provider must yield a session with an organization, since its id is read
        // during creation.
        return webProvider(
                module,
                okHttpBuilderProvider.get(),
                userPreferenceServiceProvider.get(),
                userSessionProvider.get());
    }

    public static WebProviderFactory create(
            NetworkModule module,
            Provider<HttpClient.Builder> okHttpBuilderProvider,
            Provider<UserPreferenceService> userPreferenceServiceProvider,
            Provider<UserSession> userSessionProvider) {
        return new WebProviderFactory(
                module, okHttpBuilderProvider, userPreferenceServiceProvider, userSessionProvider);
    }

    /**
     * Static form; argument order matches createWebProvider.
     */
    public static WebProvider webProvider(
            NetworkModule instance,
            HttpClient.Builder okHttpBuilder,
            UserPreferenceService userPreferenceService,
            UserSession userSession) {
        return Preconditions.d(
                instance.createWebProvider(okHttpBuilder, userPreferenceService, userSession));
    }
}
