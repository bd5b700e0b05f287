/*
 * Factory methods for the app's service objects: the update checker wrapping a version service,
 * the version service itself, the call-record service, and the user session passed in at
 * construction. The version service's server is chosen from the remote-server settings in
 * preferences, and its access token is kept there too.
 */
package modules;

import android.content.Context;

import com.eldevex.phonecentral.data.services.CallRecordServiceImpl;
import com.eldevex.phonecentral.data.services.VersionCheckServiceImpl;
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType;
import com.eldevex.version_provider_v2.TokenStore;
import com.eldevex.version_provider_v2.VersionProviderFactory;
import com.eldevex.version_provider_v2.VersionProviderServerType;
import com.eldevex.version_provider_v2.VersionService;

import contracts.CallRecordService;
import contracts.UserPreferenceService;
import contracts.VersionCheckService;
import services.DeviceInfoProvider;

import app.callback.ItemLoader;

import network.NetworkConfig;

import session.UserSession;

import app.storage.AppStorage;

import provider.WebProvider;

public class ServiceModule {
    /**
     * Set only by the constructor and returned unchanged by getAccountData; a null here is
     * rejected by the providing factory.
     */
    private UserSession accountData;

    public ServiceModule(UserSession accountData) {
        this.accountData = accountData;
    }

    /**
     * Each call wraps the given version service in a new checker.
     */
    VersionCheckService provideUpdateService(VersionService versionProviderService) {
        return new VersionCheckServiceImpl(versionProviderService);
    }

    VersionService provideWebVersionProvider(NetworkConfig networkConfig, UserPreferenceService userPreferenceService, DeviceInfoProvider settings) {
        VersionProviderServerType serverType;
        // A custom server address (the remote-server dialog's) serves the versions too. Otherwise
        // only APP maps to PROD, and any other server type, including null, gets DEMO.
        String customUrl = userPreferenceService.getRemoteServerUrl();
        // Example: a null URL with server type APP gives PROD, while any non-null URL gives CUSTOM
        // whatever the type.
        if (customUrl != null) {
            serverType = VersionProviderServerType.CUSTOM;
        } else if (userPreferenceService.getRemoteServerType() == RemoteServerType.APP) {
            serverType = VersionProviderServerType.PROD;
        } else {
            serverType = VersionProviderServerType.DEMO;
        }
        // Tokens are read, saved and cleared through the user preferences, so the version service
        // uses the same store.
        return new VersionProviderFactory().createVersionService(networkConfig.getClientBuilder(), serverType, settings.getDeviceId(), new TokenStore() {
            @Override
            public void clearToken() {
                userPreferenceService.clearVersionProviderAccessToken();
            }

            @Override
            public void saveToken(String token) {
                userPreferenceService.setVersionProviderAccessToken(token);
            }

            @Override
            public String loadToken() {
                return userPreferenceService.getVersionProviderAccessToken();
            }
        }, customUrl);
    }

    UserSession getAccountData() {
        return accountData;
    }

    /**
     * Each call constructs a new CallRecordServiceImpl from the given arguments.
     */
    CallRecordService provideRecordService(AppStorage appStorage, WebProvider webProvider, UserPreferenceService userPreferenceService, Context context, ItemLoader itemLoader) {
        return new CallRecordServiceImpl(appStorage, webProvider, userPreferenceService, context, itemLoader);
    }


}
