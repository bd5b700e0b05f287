/*
 * IllegalStateException subtype with no message, also caught by IllegalStateException handlers.
 */
package com.eldevex.common.exception;

public class OrderIsCurrentlyClosingException extends IllegalStateException {
}
