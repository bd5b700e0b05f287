/*
 * Checked exception declaring nothing beyond Exception, so callers must catch or declare it.
 */
package com.eldevex.provider.internal.domain.exception;

public class UserNotMigratedException extends Exception {
}
