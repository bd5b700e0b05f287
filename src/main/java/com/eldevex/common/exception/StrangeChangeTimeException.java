package com.eldevex.common.exception;

/**
 * Extends Exception directly, not EldeVexException, so EldeVexException handlers miss it. It is a
 * checked exception.
 */
public class StrangeChangeTimeException extends Exception {
}
