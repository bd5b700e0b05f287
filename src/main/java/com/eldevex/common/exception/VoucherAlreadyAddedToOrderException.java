/*
 * Marker EldeVexException subtype with no fields; callers distinguish it by class.
 */
package com.eldevex.common.exception;

public class VoucherAlreadyAddedToOrderException extends EldeVexException {
}
