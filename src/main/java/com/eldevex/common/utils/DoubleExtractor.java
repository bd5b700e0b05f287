/*
 * Declares one method that reads a primitive double from an E input.
 */
package com.eldevex.common.utils;

public interface DoubleExtractor<E> {
    double extract(E input);
}
