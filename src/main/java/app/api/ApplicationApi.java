/*
 * Retrofit interface for reading an organization's applications and an application's call records,
 * and for posting a new call record. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. The QueryMap entries become query parameters.
 */
package app.api;

import com.eldevex.provider.internal.domain.include.ApplicationInclude;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import dto.ApiResponse;
import dto.ApiObjectResponse;
import retrofit2.Call;
import dto.AppDto;
import records.CallRecordDto;

public interface ApplicationApi {
    /**
     * Both path segments are filled from the arguments, and any filtering or paging goes through
     * the query map.
     */
    @GET("/internal/v1/{organizationId}/apps/{applicationId}/call_records")
    Call<ApiResponse<CallRecordDto>> fetchCallRecords(@Path("organizationId") String organizationId, @Path("applicationId") String applicationId, @QueryMap Map<String, String> query);

    /**
     * Retrofit sends each element of the include list as its own repeated include query parameter,
     * alongside the entries of the query map.
     */
    @GET("/internal/v1/{organizationId}/apps")
    Call<ApiResponse<AppDto>> fetchApplications(@Path("organizationId") String organizationId, @QueryMap Map<String, String> query, @Query("include") List<ApplicationInclude> include);

    /**
     * Same path as the GET. The body is sent as given, and the response is read as ApiObjectResponse
     * rather than ApiResponse.
     */
    @POST("/internal/v1/{organizationId}/apps/{applicationId}/call_records")
    Call<ApiObjectResponse<CallRecordDto>> postCallRecord(@Path("organizationId") String organizationId, @Path("applicationId") String applicationId, @Body RequestBody body);
}
