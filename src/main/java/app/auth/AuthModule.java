/*
 * Creates the login service. It builds a Retrofit client for OrganizationApi aimed at the server
 * URL from the settings. It wraps that client in an AuthRepository together with the device id and
 * fixed client credentials.
 */
package app.auth;

import app.api.OrganizationApi;
import app.remote.AuthRepository;
import config.AppConfig;
import contracts.UserPreferenceService;
import network.NetworkConfig;
import provider.AuthProvider;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import services.DeviceInfoProvider;

/**
 * Builds the login to the organisation's server chosen in the settings, as this device's terminal.
 */
public class AuthModule {
    private static final String CLIENT_ID = "phone-central";
    private static final String CLIENT_SECRET = "phone-central-secret";

    AuthProvider provideAuthService(NetworkConfig networkConfig, UserPreferenceService userPreferenceService, AppConfig appConfig, DeviceInfoProvider deviceInfoProvider) {
        // The URL is read on each call, so a changed server setting takes effect the next time
        // this runs. Retrofit rejects a URL that is malformed or whose path does not end in a
        // slash.
        OrganizationApi organizationApi = new Retrofit.Builder()
                .baseUrl(userPreferenceService.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(networkConfig.getClientBuilder().build())
                .build()
                .create(OrganizationApi.class);
        return new AuthRepository(deviceInfoProvider.getDeviceId(), organizationApi, CLIENT_ID, CLIENT_SECRET);
    }
}
