/*
 * Base checked exception whose message is never null: empty by default, otherwise the cause's
 * message.
 */
package com.eldevex.common.exception;

public class EldeVexException extends Exception {

    public EldeVexException() {
        super("");
    }

    public EldeVexException(Throwable cause) {
        super(cause != null && cause.getMessage() != null ? cause.getMessage() : "", cause);
    }
}
