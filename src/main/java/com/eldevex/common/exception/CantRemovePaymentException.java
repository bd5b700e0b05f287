package com.eldevex.common.exception;

/**
 * Thrown when a payment cannot be removed.
 */
public class CantRemovePaymentException extends EldeVexException {
}
