/*
 * Unchecked marker exception with no message, so callers need not declare it.
 */
package com.eldevex.common.exception;

public class LimitSubOrderLineException extends RuntimeException {
}
