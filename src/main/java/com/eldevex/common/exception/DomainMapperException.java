package com.eldevex.common.exception;

/**
 * Thrown when server data cannot be mapped to the app's model.
 */
public class DomainMapperException extends EldeVexException {
}
