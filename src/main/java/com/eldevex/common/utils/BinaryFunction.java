/*
 * Two-argument function; CollectionUtils.equals uses it to compare paired list elements.
 */
package com.eldevex.common.utils;

public interface BinaryFunction<T1, T2, R> {
    R apply(T1 p1, T2 p2);
}
