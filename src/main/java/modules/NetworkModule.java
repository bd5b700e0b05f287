/*
 * Wires the HTTP stack: a client builder carries authentication and error interceptors that share
 * one TokenAuthenticator, and a Retrofit instance on that client, using Gson with a fixed date
 * pattern, backs the repository returned as the WebProvider.
 */
package modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import auth.AuthInterceptor;
import auth.ErrorInterceptor;
import app.token.TokenAuthenticator;

import config.AppConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import contracts.UserPreferenceService;

import okhttp3.OkHttpClient;

import network.NetworkConfig;

import app.api.ApplicationApi;

import app.remote.CrmRepository;

import retrofit2.Retrofit;

import session.UserSession;

import provider.AuthProvider;
import provider.WebProvider;

public class NetworkModule {
    public WebProvider createWebProvider(OkHttpClient.Builder okHttpBuilder, UserPreferenceService userPreferenceService, UserSession userSession) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        // The base URL is read from preferences once here, so a later change applies only to
        // WebProviders created afterwards.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(userPreferenceService.getServerUrl())
                .client(okHttpBuilder.build())
                .build();
        ApplicationApi service = retrofit.create(ApplicationApi.class);
        // The one ApplicationApi instance fills all three API arguments and the supplier; the
        // organization id is read from the session now, so the session must already have an
        // organization.
        return new CrmRepository(service, service, service, () -> service, userSession.getOrganization().getOrganizationId(), gson);
    }

    public TokenAuthenticator createTokenAuthenticator(UserPreferenceService userPreferenceService, AuthProvider tokenProvider) {
        return new TokenAuthenticator(userPreferenceService, tokenProvider);
    }

    public OkHttpClient.Builder createClientBuilder(NetworkConfig networkConfig, AppConfig appConfig, TokenAuthenticator tokenAuthenticator) {
        // AuthInterceptor runs once per call as an application interceptor, ErrorInterceptor once
        // per network request, including redirects and retries.
        return networkConfig
                .getClientBuilder()
                .addInterceptor(new AuthInterceptor(tokenAuthenticator))
                .addNetworkInterceptor(new ErrorInterceptor(tokenAuthenticator));

    }
}
