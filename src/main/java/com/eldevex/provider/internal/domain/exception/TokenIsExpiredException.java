/*
 * Checked exception with no members of its own, so callers must catch or declare it.
 */
package com.eldevex.provider.internal.domain.exception;

public class TokenIsExpiredException extends Exception {
}
