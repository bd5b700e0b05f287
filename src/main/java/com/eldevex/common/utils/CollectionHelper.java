/*
 * Static methods that forward each call unchanged to the same-named method of CollectionUtils and
 * return its result. Only asMap combines two calls, wrapping its pairs in a query and turning that
 * query into a map.
 */
package com.eldevex.common.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import model.KeyValuePair;

public class CollectionHelper {

    public static <T> boolean any(Collection<T> collection) {
        return CollectionUtils.any(collection);
    }

    /**
     * Builds the list through the array query's toArrayList rather than through asList.
     */
    public static <T> List<T> arrayAsList(T[] list) {
        return CollectionUtils.on(list).toArrayList();
    }

    public static <T> List<T> asList(T... elements) {
        return CollectionUtils.asList(elements);
    }

    public static <T> List<T> asListNotNull(T... elements) {
        return CollectionUtils.asListNotNull(elements);
    }

    /**
     * The varargs parameter is an array, so this resolves to the on(T[]) overload. The identity
     * lambda hands each pair to toMap unchanged, so how keys and duplicate keys are handled is
     * decided by toMap.
     */
    public static Map<String, Object> asMap(KeyValuePair<String, Object>... elements) {
        return CollectionHelper.on(elements).toMap(pair -> pair);
    }
    public static <T> CollectionUtils.CollectionQuery<T> filter(Collection<T> collection, Predicate<T> predicate) {
        return CollectionUtils.filter(collection, predicate);
    }

    public static <T> T first(Collection<T> collection) {
        return CollectionUtils.first(collection);
    }
    public static <T> T get(List<T> list, Integer index) {
        return CollectionUtils.get(list, index);
    }

    public static <T> boolean none(Collection<T> collection) {
        return CollectionUtils.none(collection);
    }

    /**
     * A Collection argument selects this overload, while an array argument selects on(T[]) below.
     */
    public static <T> CollectionUtils.CollectionQuery<T> on(Collection<T> collection) {
        return CollectionUtils.on(collection);
    }
    /**
     * Takes loose arguments rather than an existing array or collection, and returns the same
     * query type.
     */
    public static <T> CollectionUtils.CollectionQuery<T> onVararg(T... collection) {
        return CollectionUtils.onVararg(collection);
    }

    public static <T> boolean any(Collection<T> collection, Predicate<T> predicate) {
        return CollectionUtils.any(collection, predicate);
    }

    public static <T> T first(Collection<T> collection, Predicate<T> predicate) {
        return CollectionUtils.first(collection, predicate);
    }

    public static <T> boolean none(Collection<T> collection, Predicate<T> predicate) {
        return CollectionUtils.none(collection, predicate);
    }

    public static <T> CollectionUtils.CollectionQuery<T> on(T[] collection) {
        return CollectionUtils.on(collection);
    }
}
