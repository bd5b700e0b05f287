package com.eldevex.common.exception;

/**
 * Subclass of EldeVexRuntimeException with no fields or message of its own.
 */
public class OrderIsClosedOrHasPaymentException extends EldeVexRuntimeException {
}
