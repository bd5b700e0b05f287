package com.eldevex.provider.common.exception;

/**
 * Plain checked exception outside the EldeVex hierarchy, with no error code.
 */
public class RequestBadPerformanceException extends Exception {
}
