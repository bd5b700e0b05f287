package com.eldevex.common.exception;

/**
 * Checked EldeVexException with an empty message; callers distinguish it by type alone.
 */
public class NotSufficientOrdersToJoinException extends EldeVexException {
}
