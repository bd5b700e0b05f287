package com.eldevex.common.exception;

/**
 * Thrown when the code a user typed is not accepted.
 */
public class BadUserCodeException extends EldeVexException {
}
