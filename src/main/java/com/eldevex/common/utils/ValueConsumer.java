package com.eldevex.common.utils;

/**
 * One-method interface that accepts a value of T and returns nothing.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
