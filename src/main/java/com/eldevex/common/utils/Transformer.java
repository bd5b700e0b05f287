/*
 * Declares one method that applies a transformation from T to R.
 */
package com.eldevex.common.utils;

public interface Transformer<T, R> {
    R apply(T input);
}
