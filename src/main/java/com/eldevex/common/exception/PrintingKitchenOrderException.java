/*
 * getMessage reads the cause's message directly, so a cause must be set.
 */
package com.eldevex.common.exception;

public class PrintingKitchenOrderException extends Exception {
    @Override
    public String getMessage() {
        return getCause().getMessage();
    }
}
