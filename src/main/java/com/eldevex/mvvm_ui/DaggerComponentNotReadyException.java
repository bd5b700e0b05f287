/*
 * Unchecked exception with only the default constructor and no message of its own.
 */
package com.eldevex.mvvm_ui;

public class DaggerComponentNotReadyException extends RuntimeException {
}
