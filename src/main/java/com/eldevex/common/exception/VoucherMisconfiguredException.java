package com.eldevex.common.exception;

/**
 * Marker type with no fields; a EldeVexException handler also catches it.
 */
public class VoucherMisconfiguredException extends EldeVexException {
}
