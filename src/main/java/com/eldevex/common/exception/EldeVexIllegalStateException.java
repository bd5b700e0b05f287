package com.eldevex.common.exception;

/**
 * IllegalStateException base of the app's own exceptions.
 */
public class EldeVexIllegalStateException extends IllegalStateException {
}
