package com.eldevex.common.exception;

/**
 * Unchecked base of the app's own exceptions.
 */
public class EldeVexRuntimeException extends RuntimeException {
}
