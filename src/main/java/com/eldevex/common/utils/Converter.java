/*
 * Declares one method that turns an E input into a T.
 */
package com.eldevex.common.utils;

public interface Converter<T, E> {
    T convert(E input);
}
