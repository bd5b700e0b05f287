package com.eldevex.common.exception;

/**
 * Marker type with no fields or message. A handler for EldeVexException also catches it.
 */
public class ReleaseOrdersException extends EldeVexException {
}
