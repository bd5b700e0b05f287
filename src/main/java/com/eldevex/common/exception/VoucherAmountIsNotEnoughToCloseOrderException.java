package com.eldevex.common.exception;

/**
 * Marker type with no fields or message; it is caught like any EldeVexException.
 */
public class VoucherAmountIsNotEnoughToCloseOrderException extends EldeVexException {
}
