package com.eldevex.common.exception;

/**
 * Thrown when a server address is not a valid URL.
 */
public class InvalidUrlException extends EldeVexException {
}
