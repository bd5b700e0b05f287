/*
 * Declares the Retrofit call that lists app versions, always sorted by version descending through
 * a fixed query string, and Retrofit repeats the status parameter once for each list element.
 */
package com.eldevex.version_provider_v2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.model.AppVersionInfo;
import app.model.ListResponse;

import retrofit2.Call;

import java.util.List;

interface AppVersionApi {

    @GET("/api/app_versions?sort=version,desc")
    Call<ListResponse<AppVersionInfo>> getAppVersions(
            @Query("version_from") String versionFrom,
            @Query("app_type") String appType,
            @Query("status") List<String> status
    );


}
