package com.eldevex.common.utils;

/**
 * Supplies a T.
 */
public interface Marker<T> {
    T get();
}
