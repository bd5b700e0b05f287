/*
 * I/O exception carrying an integer error code plus a detail message, built from a raw code, from
 * a wrapped throwable or from a message string. The create factories return an existing
 * ConnectionException unchanged, otherwise derive the code through ConnectionErrors and decide
 * whether showMessage stays set. getMessage prefixes the stored text with the code, while
 * getDetails returns the bare text and getRequestDetails the separately set detail.
 */
package com.eldevex.provider.common.exception;

import com.eldevex.common.exception.GoPOSIOException;
import com.eldevex.common.exception.ErrorCode;
import com.eldevex.common.utils.StringHelper;

import connection.ConnectionErrors;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ConnectionException extends GoPOSIOException implements ErrorCode {
    private final int errorCode;
    protected boolean showMessage = true;
    private String detail = null;
    private String message;

    public ConnectionException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the throwable itself when it is already a ConnectionException, so wrapping never
     * nests; a null throwable falls back to the message-based constructor.
     */
    public static ConnectionException create(final String message, final Throwable throwable) {
        if (throwable instanceof ConnectionException) {
            return (ConnectionException) throwable;
        }

        final ConnectionException connectionException;

        if (throwable != null) {
            connectionException = new ConnectionException(throwable);
        } else {
            connectionException = new ConnectionException(message);
        }
        if (connectionException.getMessage() == null || connectionException.getMessage().equals(message)) {
            connectionException.showMessage = false;
        }
        return connectionException;
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getRequestDetails() {
        return detail;
    }

    @Override
    public String getDetails() {
        return message;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    protected ConnectionException(final Throwable throwable) {
        this.errorCode = ConnectionErrors.convertConnectionErrorByException(throwable);
        this.message = throwable.getMessage();

        // When the throwable has no message, its full printed stack trace is stored as the message
        // instead.
        if (StringHelper.isEmpty(this.message)) {
            final StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            this.message = stringWriter.toString(); // stack trace
        }
    }

    public static ConnectionException create(final Throwable throwable) {
        return create(throwable.getMessage(), throwable);
    }

    protected ConnectionException(final String message) {
        this.errorCode = ConnectionErrors.convertConnectionErrorByException(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        // For example, code 5 with stored message timeout yields Error code: 5 message: timeout.
        return "Error code: " + errorCode + " message: " + message;
    }
}
