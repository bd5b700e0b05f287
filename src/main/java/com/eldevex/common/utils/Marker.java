package com.eldevex.common.utils;

/**
 * Declares no methods, so implementing it only tags a type with T.
 */
public interface Marker<T> {
}
