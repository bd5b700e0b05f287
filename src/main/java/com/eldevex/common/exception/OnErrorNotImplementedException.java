/*
 * Unchecked exception, built empty or wrapping a cause; with a cause, its message is
 * cause.toString().
 */
package com.eldevex.common.exception;

public class OnErrorNotImplementedException extends RuntimeException {

    public OnErrorNotImplementedException() {
    }

    public OnErrorNotImplementedException(Throwable throwable) {
        super(throwable);
    }
}
