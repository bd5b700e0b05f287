/*
 * Builds a VersionService for one of three servers. The server type picks the base URL and the
 * client credentials. createTokenClient builds a separate Retrofit over the plain client for the
 * token endpoint, and ServerTokenProvider joins that token client with the caller's TokenStore.
 * The same provider backs the TokenInterceptor and TokenAuthenticator on the client that calls the
 * version API.
 */
package com.eldevex.version_provider_v2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import auth.TokenAuthenticator;
import auth.TokenInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VersionProviderFactory {

    private final String demoClientId = "<demo-client-id>";
    private final String demoClientSecret = "<demo-client-secret>";

    private final String prodClientId = "<prod-client-id>";
    private final String prodClientSecret = "<prod-client-secret>";

    /**
     * The Gson instance passed here is the one the token API reads its answers with.
     */
    private TokenClient createTokenClient(String baseUrl, String terminalId, OkHttpClient.Builder builderForAuthRequest, String clientId, String clientSecret) {

        Gson gson = new GsonBuilder().create();

        // This client is built before createVersionService adds the interceptor and authenticator
        // to the same builder, and OkHttp's build() copies the builder's settings, so token
        // requests go out without them.
        OkHttpClient clientForAuthRequest = builderForAuthRequest.build();

        Retrofit retrofitForAuthRequest = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(clientForAuthRequest)
                .build();

        TokenApi tokenApi = retrofitForAuthRequest.create(TokenApi.class);

        return new TokenClient(clientId, clientSecret, tokenApi, gson, terminalId);

    }

    public VersionService createVersionService(OkHttpClient.Builder builderForAuthRequest, VersionProviderServerType serverType, String terminalId, TokenStore tokenStore, String customBaseUrl) {

        String baseUrl;

        // DEMO and CUSTOM keep the demo credentials and only PROD switches to the production pair,
        // while CUSTOM takes customBaseUrl exactly as passed.
        String clientId = demoClientId;
        String clientSecret = demoClientSecret;

        // A null serverType makes this switch throw NullPointerException before the default branch
        // is reached.
        switch (serverType) {
            case DEMO:
                baseUrl = "https://demoaccounts.provider.example";
                break;
            case PROD:
                baseUrl = "https://accounts.provider.example";
                clientId = prodClientId;
                clientSecret = prodClientSecret;
                break;
            case CUSTOM:
                baseUrl = customBaseUrl;
                break;
            default:
                throw new RuntimeException("not supported");
        }

        ServerTokenProvider tokenProvider = new ServerTokenProvider(tokenStore, createTokenClient(baseUrl, terminalId, builderForAuthRequest, clientId, clientSecret));
        // Mutates the caller's builder by adding the interceptor and authenticator, then builds
        // the client used for the version API.
        OkHttpClient authenticatedClient = builderForAuthRequest.addInterceptor(new TokenInterceptor(tokenProvider, false)).authenticator(new TokenAuthenticator(tokenProvider)).build();

        // Uses a default Gson rather than the instance created for the token client.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(authenticatedClient)
                .build();

        AppVersionApi appVersionApi = retrofit.create(AppVersionApi.class);

        return new VersionService(appVersionApi);

    }


}
