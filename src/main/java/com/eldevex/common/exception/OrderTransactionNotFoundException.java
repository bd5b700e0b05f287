package com.eldevex.common.exception;

/**
 * Checked EldeVexException with an empty message; it is identified only by type.
 */
public class OrderTransactionNotFoundException extends EldeVexException {
}
