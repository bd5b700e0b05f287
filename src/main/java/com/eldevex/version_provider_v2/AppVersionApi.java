package com.eldevex.version_provider_v2;

import fc.f_2;
import fc.t_2;

import app.model.AppVersionInfo;
import app.model.ListResponse;

import retrofit2.Call;

import java.util.List;

interface AppVersionApi {

    /**
     * Results are always sorted by version descending; callers cannot change the order.
     */
    @f_2("/api/app_versions?sort=version,desc")
    Call<ListResponse<AppVersionInfo>> getAppVersions(
            @t_2("version_from") String versionFrom,
            @t_2("app_type") String appType,
            @t_2("status") List<String> status
    );


}
