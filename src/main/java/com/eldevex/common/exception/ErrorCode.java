/*
 * Contract for errors that expose a numeric code and request/detail text, plus shared numeric code
 * constants.
 */
package com.eldevex.common.exception;

public interface ErrorCode {
    int BAD_USER_CREDENTIALS = 100992;
    int EADDRLN_USE = 100993;
    int HANDSHAKE_FAILED = 100991;
    int CONNECTION_TO_SERVER_CODE = 1;
    int TIMEOUT_CODE = 2;
    int TAKEOVER_CODE = 7115;

    int FEATURE_NOT_AVAILABLE_IN_DEMO_MODE = -10;

    int getCode();
    String getRequestDetails();
    String getDetails();
}
