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

import application.AppDto;

import dto.ApiRequest;
import dto.ApiResponse;

import lb.b0_2;
import lb.x_2;

import provider.WebProvider;

import retrofit2.e0_2;

import status.StatusPreparation;

import voucher.CallRecord2;

import web.WebResponseCallback;

/**
 * Voucher and application calls go through crmApi, each authenticated with apiKey. Non-success
 * responses throw ProviderException via ResponseErrorHandler.
 */
public class CrmRepository implements WebProvider {
    private final ApplicationApi crmApi;
    private final Marker<ApplicationApi> apiProvider;
    private final ApplicationApi vouchersApi;
    private final String apiKey;
    private final Boolean defaultFlag = Boolean.FALSE;
    private final ResponseErrorHandler errorHandler;
    private final Gson gson;
    private final ApplicationApi ordersApi;

    public CrmRepository(ApplicationApi crmApi, ApplicationApi ordersApi, ApplicationApi vouchersApi, Marker<ApplicationApi> apiProvider, String apiKey, Gson gson) {
        this.crmApi = crmApi;
        this.ordersApi = ordersApi;
        this.vouchersApi = vouchersApi;
        this.apiProvider = apiProvider;
        this.apiKey = apiKey;
        this.gson = gson;
        this.errorHandler = new ResponseErrorHandler(gson);
    }

    private void checkResponse(e0_2<? extends ApiRequest> response) throws ProviderException {
        this.errorHandler.assertIsResponseSuccessful(response);
    }

    /**
     * Serializes with the same Gson instance that the error handler parses responses with.
     */
    private b0_2 toJsonBody(Object obj) {
        String json = this.gson.w(obj);
        x_2 mediaType = x_2.g("application/json");
        mediaType.a(StandardCharsets.ISO_8859_1);
        return b0_2.create(mediaType, json);
    }

    private static String voucherStatusName(VoucherCrmStatus voucherCrmStatus) {
        return voucherCrmStatus.name();
    }

    /**
     * Debug log under the tag StatusBug with id, type, status and formatted date.
     */
    private static void logStatusPreparation(StatusPreparation preparation) {
        Log.d("StatusBug", "export: " + preparation.getId() + " " + preparation.getType() + " " + preparation.getStatus() + "  " + DateUtils.formatDateAndTime(preparation.getDate()));
    }

    @Override
    public List<CallRecord2> getVouchers(String id, WebResponseCallback webResponseCallback) throws ProviderException, ConnectionException {
        try {
            e0_2 response = this.crmApi.fetchCallRecords(this.apiKey, id, webResponseCallback.getId()).execute();
            // Must precede the cast below, which assumes a successful ApiResponse body.
            checkResponse(response);
            // The cast is unchecked; element types are not verified here.
            return (List) ((ApiResponse) response.a()).getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public CallRecord2 updateVoucher(String id, CallRecord2 callRecord) throws ProviderException, ConnectionException {
        try {
            b0_2 body = toJsonBody(callRecord);
            e0_2<ApiRequest<CallRecord2>> response = this.crmApi.postCallRecord(this.apiKey, id, body).execute();
            checkResponse(response);
            return response.a().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public List<AppDto> getApplications(WebResponseCallback webResponseCallback, List<ApplicationInclude> list) throws ProviderException, ConnectionException {
        try {
            e0_2 response = this.crmApi.fetchApplications(this.apiKey, webResponseCallback.getId(), list).execute();
            checkResponse(response);
            return (List) ((ApiResponse) response.a()).getData();
        } catch (IOException e) {
            ConnectionException exception = ConnectionException.create(e);
            // Only this call tags its ConnectionException with the operation name.
            exception.setDetail("getApplications");
            throw exception;
        }
    }
}
