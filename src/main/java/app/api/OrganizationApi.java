/*
 * Retrofit interface that lists organizations and obtains an OAuth token.
 */
package app.api;

import com.eldevex.provider.internal.domain.include.OrganizationInclude;
import com.eldevex.provider.internal.model.organization.Organization;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import dto.ApiResponse;
import token.Token;
import retrofit2.Call;

public interface OrganizationApi {
    @GET("/internal/v1/organizations")
    Call<ApiResponse<Organization>> fetchOrganizations(@QueryMap Map<String, String> query, @Query("include") List<OrganizationInclude> include);

    /**
     * The parameters travel in the query string of this POST, and no request body is sent.
     */
    @POST("/oauth/token")
    Call<Token> requestToken(@QueryMap Map<String, String> query);
}
