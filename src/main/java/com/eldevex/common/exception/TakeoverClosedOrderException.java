package com.eldevex.common.exception;

/**
 * Marker subtype of EldeVexException; callers tell it apart only by its class.
 */
public class TakeoverClosedOrderException extends EldeVexException {
}
