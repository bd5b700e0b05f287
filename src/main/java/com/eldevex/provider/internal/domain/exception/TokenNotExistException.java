/*
 * Checked exception with only the implicit constructor, so callers must catch or declare it.
 */
package com.eldevex.provider.internal.domain.exception;

public class TokenNotExistException extends Exception {
}
