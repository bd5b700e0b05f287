/*
 * Unchecked exception with only a message; it extends RuntimeException directly, not
 * EldeVexException.
 */
package com.eldevex.common.exception;

/**
 * Thrown when two amounts in different currencies are combined.
 */
public class MismatchedCurrencyException extends RuntimeException {
    public MismatchedCurrencyException(String message) {
        super(message);
    }
}
