/*
 * Checked exception carrying an error code, a message and optional description, info, details,
 * hint and a list of structured error entries. The message-only constructor derives the code from
 * the message through ConnectionErrors, while the other constructors take the code directly.
 * getMessage returns the same stored message as getDetails, and getRequestDetails returns the
 * description.
 */
package com.eldevex.provider.common.exception;

import com.eldevex.common.exception.ErrorCode;

import connection.ConnectionErrors;

import java.util.LinkedList;
import java.util.List;

public class ProviderException extends Exception implements ErrorCode {
    protected int errorCode;
    protected String description;
    protected String message;
    private String details;
    private String hint;

    protected String info;

    /**
     * Starts as an empty list; setErrors replaces the reference itself instead of adding entries.
     */
    protected List<ErrorDetail> errors = new LinkedList<>();

    public ProviderException(final String message) {
        errorCode = ConnectionErrors.obtainConnectionError(message);
        this.message = message;
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getRequestDetails() {
        return description;
    }

    @Override
    public String getDetails() {
        return message;
    }

    public List<ErrorDetail> getErrors() {
        return errors;
    }

    public void setErrors(final List<ErrorDetail> errors) {
        this.errors = errors;
    }

    public void setInfo(final String info) {
        this.info = info;
    }

    public void setDetails(final String details) {
        this.details = details;
    }

    @Override
    public String getMessage() {
        return getDetails();
    }

    public void setHint(final String hint) {
        this.hint = hint;
    }

    /**
     * Mutable holder for one error entry; the one-argument constructor gives an empty warnings
     * list but leaves hints and suggestion null.
     */
    public static class ErrorDetail {
        public String title;
        public List<String> warnings;
        public List<String> hints;
        public String suggestion;

        public ErrorDetail(final String title) {
            this.title = title;
            warnings = new LinkedList<>();
        }

        public ErrorDetail(final String title, final List<String> warnings, final List<String> hints, final String suggestion) {
            this.title = title;
            this.hints = hints;
            this.warnings = warnings;
            this.suggestion = suggestion;
        }
    }

    public ProviderException(final String someKey, final int errorCode) {
        this.errorCode = errorCode;
        this.message = someKey;
    }

    /**
     * Leaves message null, so getMessage and getDetails return null.
     */
    public ProviderException(final int errorCode) {
        this.errorCode = errorCode;
    }

    public ProviderException(final int errorCode, final String someKey, final String description) {
        this.errorCode = errorCode;
        this.description = description;
        this.message = someKey;
    }
}
