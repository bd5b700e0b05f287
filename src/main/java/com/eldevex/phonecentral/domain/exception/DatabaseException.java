package com.eldevex.phonecentral.domain.exception;

import com.eldevex.common.exception.EldeVexRuntimeException;

/**
 * Extends EldeVexRuntimeException, unlike the other exceptions in this package, which extend
 * EldeVexException.
 */
public class DatabaseException extends EldeVexRuntimeException {
}
