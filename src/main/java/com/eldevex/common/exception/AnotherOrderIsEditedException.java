package com.eldevex.common.exception;

/**
 * Subclass of EldeVexIllegalStateException with no fields or message of its own.
 */
public class AnotherOrderIsEditedException extends EldeVexIllegalStateException {
}
