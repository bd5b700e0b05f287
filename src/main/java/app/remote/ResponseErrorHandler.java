/*
 * Turns non-success Retrofit responses into ProviderExceptions. Each assert method reads the error
 * body once and parses it with Gson as an ApiObjectResponse, and the auth variant also parses it
 * as an AuthError. It then collects ErrorDetails and builds a message from the raw body followed
 * by buildErrorMessage. Request URLs and request bodies pass through hideSecrets before they go
 * into a message or into the exception.
 */
package app.remote;

import com.google.gson.Gson;
import com.eldevex.common.utils.CollectionHelper;
import com.eldevex.common.utils.StringHelper;
import com.eldevex.provider.common.exception.ProviderException;

import java.util.LinkedList;
import java.util.List;

import dto.ApiError;
import dto.ApiObjectResponse;
import dto.AuthError;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import okio.Buffer;

public class ResponseErrorHandler {
    private final Gson gson;

    public ResponseErrorHandler(Gson gson) {
        this.gson = gson;
    }

    /**
     * Writes the request body into an in-memory buffer and decodes it as UTF-8; any failure, a
     * null body included, returns null instead of throwing.
     */
    public static String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Masks the values of the credentials and tokens a request carries, so that no message or
     * description holds them.
     */
    private static String hideSecrets(String text) {
        // For example, "password=abc&user=x&access_token=t1" becomes
        // "password=***&user=x&access_token=***". A value ends at the first & or whitespace, and
        // the key match is case-sensitive.
        return text.replaceAll("(password|client_secret|refresh_token|access_token)=[^&\\s]*", "$1=***");
    }

    /**
     * Returns normally only when response.isSuccessful() is true. Otherwise it always throws a
     * ProviderException with the raw error body, the parsed details and the built message.
     */
    public void assertIsAuthResponseSuccessful(Response<? extends ApiObjectResponse> response) throws ProviderException {
        // Stays empty when there is no error body or it does not parse as an ApiObjectResponse with
        // errors.
        List errors = new LinkedList<>();
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            // Starting from an empty string keeps the message from beginning with "null" when
            // there is no error body.
            String body = "";
            List<ApiError> apiErrors = null;
            if (errorBody != null) {
                try {
                    body = errorBody.string();
                    // An empty body makes Gson return null, and the resulting NullPointerException
                    // on getErrors is caught below, so errors stays empty.
                    ApiObjectResponse<?> apiResponse = gson.fromJson(body, ApiObjectResponse.class);
                    apiErrors = apiResponse.getErrors();
                    if (apiErrors != null) {
                        errors = CollectionHelper.on(apiResponse.getErrors())
                                .map(error -> new ProviderException.ErrorDetail(error.getCode(), error.getField(), error.getValue(), error.getDescription()))
                                .toList();
                    }
                } catch (Exception ignored) {
                }
                // The body may instead be an auth error with an error code and a description
                try {
                    // Runs even if the ApiObjectResponse parse succeeded, so one body can add details of
                    // both kinds.
                    AuthError authError = gson.fromJson(body, AuthError.class);
                    // For example, {"error":"invalid_grant"} with no description adds the detail
                    // "invalid_grant_null", because the description is concatenated as it is.
                    if (authError != null && StringHelper.isNotEmpty(authError.error)) {
                        errors.add(new ProviderException.ErrorDetail(authError.error + "_" + authError.errorDescription));
                    }
                } catch (Exception ignored) {
                }
            }
            // apiErrors stays null when only the AuthError parse matched, so the message then
            // holds just the body, the request and the status code.
            String message = body + "\n" + buildErrorMessage(apiErrors, response);
            // The third argument is the request URL with its secret values masked.
            ProviderException providerException = new ProviderException(response.code(), message, hideSecrets(response.raw().request().url().url().toString()));
            providerException.setErrors(errors);
            throw providerException;
        }
    }

    /**
     * Works like the auth variant but skips the AuthError parse and also fills info, hint and
     * details from the parsed body.
     */
    public void assertIsResponseSuccessful(Response<? extends ApiObjectResponse> response) throws ProviderException {
        List errors = new LinkedList<>();
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            String body = "";
            String info = null;
            List<ApiError> apiErrors = null;
            String hint = null;
            String details = null;
            if (errorBody != null) {
                // A parsing failure keeps whatever was read before it
                try {
                    body = errorBody.string();
                    ApiObjectResponse<?> apiResponse = gson.fromJson(body, ApiObjectResponse.class);
                    apiErrors = apiResponse.getErrors();
                    if (apiErrors != null) {
                        errors = CollectionHelper.on(apiResponse.getErrors())
                                .map(error -> new ProviderException.ErrorDetail(error.getCode(), error.getField(), error.getValue(), error.getDescription()))
                                .toList();
                        // Only one hint and one details value reach the exception, each taken by
                        // find from the errors' non-null values; any others are dropped.
                        hint = (String) CollectionHelper.on(apiResponse.getErrors())
                                .map(error -> error.getHint())
                                .find(value -> value != null);
                        details = (String) CollectionHelper.on(apiResponse.getErrors())
                                .map(error -> error.getDetails())
                                .find(value -> value != null);
                    }
                    // The data field of a failed response is re-serialized to JSON, so callers
                    // keep whatever data the server returned with the error.
                    if (apiResponse.getData() != null) {
                        info = gson.toJson(apiResponse.getData());
                    }
                } catch (Exception ignored) {
                }
            }
            String message = body + "\n" + buildErrorMessage(apiErrors, response);
            ProviderException providerException = new ProviderException(response.code(), message, hideSecrets(response.raw().request().url().url().toString()));
            providerException.setErrors(errors);
            // Each of these stays null when the body had no data, hints or details, or did not
            // parse.
            providerException.setInfo(info);
            providerException.setHint(hint);
            providerException.setDetails(details);
            throw providerException;
        }
    }

    /**
     * Example: server messages "A" and "B", a POST to a URL carrying client_secret=s with request
     * body password=p, and status 400 give "A", "B", "Request: [POST] …client_secret=***", "Body:
     * password=***" and then the status line.
     */
    public String buildErrorMessage(List<ApiError> errors, Response<? extends ApiObjectResponse> response) {
        String message = "";
        try {
            if (errors != null) {
                for (ApiError error : errors) {
                    if (error != null && error.getMessage() != null) {
                        message = message + error.getMessage() + "\n";
                    }
                }
            }
            Request request = response.raw().request();
            message = message + "Request: [" + request.method() + "] " + hideSecrets(request.url().url().toString());
            // The request body is read again from the raw request, and its text is added only when
            // it is non-empty.
            RequestBody requestBody = response.raw().request().body();
            if (requestBody != null) {
                String bodyText = bodyToString(requestBody);
                if (StringHelper.isNotEmpty(bodyText)) {
                    message = message + "\n\nBody: " + hideSecrets(bodyText);
                }
            }
            // Drops one trailing newline, for example from a request body that ends with one,
            // before the status line is appended.
            if (message.endsWith("\n")) {
                message = message.substring(0, message.length() - 1);
            }
            message = message + "\n\nHTTP response status code: " + response.code();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
