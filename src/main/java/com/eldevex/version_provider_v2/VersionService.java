/*
 * Wraps AppVersionApi in blocking calls that return the version list and map failures to
 * exceptions. A non-2xx reply becomes ProviderException with the HTTP message and code, and an
 * IOException becomes ConnectionException.
 */
package com.eldevex.version_provider_v2;

import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;

import app.model.AppVersionInfo;
import app.model.ListResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class VersionService {

    private final AppVersionApi api;

    public VersionService(AppVersionApi api) {
        this.api = api;
    }

    private void checkResponse(Response response) throws ProviderException {

        // Any 2xx code counts as success, whereas a 404, for example, throws ProviderException
        // carrying 404 and the status message.
        if (response.isSuccessful())
            return;

        throw new ProviderException(response.message(), response.code());

    }

    public List<AppVersionInfo> getAppVersions(String versionFrom, String appType, List<String> statuses) throws ProviderException, ConnectionException {

        try {
            Response<ListResponse<AppVersionInfo>> response = api.getAppVersions(versionFrom, appType, statuses).execute();

            checkResponse(response);

            // This line is reached only after checkResponse has passed, and body() holds the
            // parsed list wrapper whose items are returned.
            return response.body().getItems();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }

    }

}
