/*
 * checkForUpdates takes the running version code and signals network and server failures as
 * checked exceptions. The two getters return the production and test versions.
 */
package contracts;

import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;

import updates.AppVersion;

/**
 * Looks for newer test and production versions of the app.
 */
public interface VersionCheckService {
    void checkForUpdates(String versionCode) throws ConnectionException, ProviderException;

    AppVersion getProdVersion();

    AppVersion getTestVersion();
}
