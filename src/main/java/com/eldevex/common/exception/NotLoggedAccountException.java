package com.eldevex.common.exception;

/**
 * Thrown when an action needs a logged-in account and none is stored.
 */
public class NotLoggedAccountException extends EldeVexException {
}
