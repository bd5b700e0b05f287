package com.eldevex.common.exception;

/**
 * Extends Exception directly; its message is null, and EldeVexException handlers skip it.
 */
public class NoPayOrderResponseException extends Exception {
}
