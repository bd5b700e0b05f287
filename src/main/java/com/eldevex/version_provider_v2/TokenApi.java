package com.eldevex.version_provider_v2;

import fc.o_2;
import fc.u_2;

import app.model.TokenResponse;

import retrofit2.Call;

import java.util.Map;

/**
 * The factory creates this before the token interceptor and authenticator are attached.
 */
interface TokenApi {

    @o_2("/oauth/token")
    Call<TokenResponse> requestToken(
            @u_2 Map<String, String> params
    );


}
