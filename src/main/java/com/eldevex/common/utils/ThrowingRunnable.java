/*
 * Runnable-like callback whose run may throw any checked Exception.
 */
package com.eldevex.common.utils;

public interface ThrowingRunnable {
    void run() throws Exception;
}
