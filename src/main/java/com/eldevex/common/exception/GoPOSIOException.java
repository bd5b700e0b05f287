package com.eldevex.common.exception;

/**
 * IOException base of the app's own I/O-level exceptions.
 */
public class GoPOSIOException extends java.io.IOException {
}
