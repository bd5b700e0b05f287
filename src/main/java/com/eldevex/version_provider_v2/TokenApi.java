/*
 * Declares the token POST, and QueryMap sends each map entry as a URL query parameter rather than
 * in a request body.
 */
package com.eldevex.version_provider_v2;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import app.model.TokenResponse;

import retrofit2.Call;

import java.util.Map;

interface TokenApi {

    @POST("/oauth/token")
    Call<TokenResponse> requestToken(
            @QueryMap Map<String, String> params
    );


}
