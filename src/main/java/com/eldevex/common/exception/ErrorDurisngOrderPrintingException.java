package com.eldevex.common.exception;

/**
 * Extends Exception directly, so EldeVexException handlers never catch it.
 */
public class ErrorDurisngOrderPrintingException extends Exception {

    public enum ExceptionContext {
        PRINT_ORDER_NUMBER,
        PRINT_TERMINAL_PAYMENT_CONFIRMATION,
        PRINT_TERMINAL_PAYMENT_CONFIRMATION_AND_ORDER_NUMBER
    }
}
