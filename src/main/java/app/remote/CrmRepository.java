/*
 * Each method runs its Retrofit call synchronously with this.organizationId as the organization
 * and passes the response to ResponseErrorHandler.assertIsResponseSuccessful before returning the
 * data field. Every IOException becomes a ConnectionException. Request bodies are serialized with
 * the injected Gson, which is the same instance the error handler uses to parse error bodies.
 */
package app.remote;

import android.util.Log;

import com.google.gson.Gson;
import com.eldevex.common.utils.DateUtils;
import com.eldevex.common.utils.Marker;
import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;
import com.eldevex.provider.internal.domain.include.ApplicationInclude;
import com.eldevex.provider.internal.model.crm.VoucherCrmStatus;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.api.ApplicationApi;

import dto.AppDto;

import dto.ApiObjectResponse;
import dto.ApiResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import provider.WebProvider;

import retrofit2.Response;

import records.CallRecordDto;

import status.StatusPreparation;

import web.ListQuery;

/**
 * Call record and application calls go through crmApi, each for the organization organizationId. Non-success
 * responses throw ProviderException via ResponseErrorHandler.
 */
public class CrmRepository implements WebProvider {
    private final ApplicationApi crmApi;
    private final Marker<ApplicationApi> apiProvider;
    private final ApplicationApi vouchersApi;
    private final String organizationId;
    private final Boolean defaultFlag = Boolean.FALSE;
    private final ResponseErrorHandler errorHandler;
    private final Gson gson;
    private final ApplicationApi ordersApi;

    public CrmRepository(ApplicationApi crmApi, ApplicationApi ordersApi, ApplicationApi vouchersApi, Marker<ApplicationApi> apiProvider, String organizationId, Gson gson) {
        this.crmApi = crmApi;
        this.ordersApi = ordersApi;
        this.vouchersApi = vouchersApi;
        this.apiProvider = apiProvider;
        this.organizationId = organizationId;
        this.gson = gson;
        this.errorHandler = new ResponseErrorHandler(gson);
    }

    /**
     * Returns only for a successful response; otherwise it throws a ProviderException that carries
     * the parsed errors, hint, details and data info.
     */
    private void checkResponse(Response<? extends ApiObjectResponse> response) throws ProviderException {
        this.errorHandler.assertIsResponseSuccessful(response);
    }

    /**
     * Turns any object into a JSON request body using the shared Gson, which is how postCallRecord
     * sends its record.
     */
    private RequestBody toJsonBody(Object obj) {
        String json = this.gson.toJson(obj);
        MediaType mediaType = MediaType.get("application/json");
        mediaType.charset(StandardCharsets.ISO_8859_1);
        // When the media type names no charset, OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the content type.
        return RequestBody.create(mediaType, json);
    }

    private static String voucherStatusName(VoucherCrmStatus voucherCrmStatus) {
        return voucherCrmStatus.name();
    }

    private static void logStatusPreparation(StatusPreparation preparation) {
        Log.d("StatusBug", "export: " + preparation.getId() + " " + preparation.getType() + " " + preparation.getStatus() + "  " + DateUtils.formatDateAndTime(preparation.getDate()));
    }

    @Override
    public List<CallRecordDto> getCallRecords(String id, ListQuery query) throws ProviderException, ConnectionException {
        try {
            // getQueryMap supplies the query parameters, and id goes into the request together
            // with organizationId.
            Response response = this.crmApi.fetchCallRecords(this.organizationId, id, query.getQueryMap()).execute();
            checkResponse(response);
            // The raw Response allows this unchecked cast of the ApiResponse data to the declared
            // list type.
            return (List) ((ApiResponse) response.body()).getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public CallRecordDto postCallRecord(String id, CallRecordDto callRecord) throws ProviderException, ConnectionException {
        try {
            RequestBody body = toJsonBody(callRecord);
            Response<ApiObjectResponse<CallRecordDto>> response = this.crmApi.postCallRecord(this.organizationId, id, body).execute();
            checkResponse(response);
            // Returns the record as the server sent it back, not the object passed in.
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public List<AppDto> getApplications(ListQuery query, List<ApplicationInclude> list) throws ProviderException, ConnectionException {
        try {
            // list names the includes requested alongside each application.
            Response response = this.crmApi.fetchApplications(this.organizationId, query.getQueryMap(), list).execute();
            checkResponse(response);
            return (List) ((ApiResponse) response.body()).getData();
        } catch (IOException e) {
            // Unlike the other methods, this one tags the ConnectionException with the operation
            // name as its detail.
            ConnectionException exception = ConnectionException.create(e);
            exception.setDetail("getApplications");
            throw exception;
        }
    }
}
