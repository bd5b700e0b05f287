package com.eldevex.common.utils;

/**
 * One-method interface that takes no arguments and returns a value of T.
 */
public interface ValueSupplier<T> {
    T get();
}
