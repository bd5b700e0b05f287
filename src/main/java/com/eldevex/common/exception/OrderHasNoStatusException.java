package com.eldevex.common.exception;

/**
 * Checked EldeVexException with an empty message; callers distinguish it by type.
 */
public class OrderHasNoStatusException extends EldeVexException {

}
