/*
 * Marker subtype of CantRemovePaymentException, with no members or message of its own.
 */
package com.eldevex.common.exception;

public class CantRemovePaymentFromApplicationException extends CantRemovePaymentException {
}
