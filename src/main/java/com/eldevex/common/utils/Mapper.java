/*
 * Declares one method that maps an E input to a T result.
 */
package com.eldevex.common.utils;

public interface Mapper<E, T> {
    T map(E input);
}
