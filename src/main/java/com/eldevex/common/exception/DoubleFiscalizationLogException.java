/*
 * Extends Exception directly with no message, so EldeVexException handlers never catch it.
 */
package com.eldevex.common.exception;

public class DoubleFiscalizationLogException extends Exception {
}
