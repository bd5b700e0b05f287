/*
 * Declares one method that tests an item and returns a boolean.
 */
package com.eldevex.common.utils;

public interface Predicate<T> {
    boolean apply(T item);
}
