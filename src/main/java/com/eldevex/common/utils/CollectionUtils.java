/*
 * Static collection helpers plus a fluent query wrapper, CollectionQuery. Most static methods wrap
 * their argument with on(...) and delegate to the matching CollectionQuery method, so both follow
 * one set of null and ordering rules. CollectionQuery keeps only a reference to its source. Its
 * filtering and mapping steps copy results into a fresh ArrayList and wrap that, so a chain leaves
 * the source untouched, while sortByInt replaces the query's own items. Each traversal closes its
 * iterator in a finally block when the iterator is AutoCloseable. Many operations treat a null
 * collection as empty; the exceptions are noted per method.
 */
package com.eldevex.common.utils;

import model.KeyValuePair;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    /**
     * True only for a non-null collection with at least one element.
     */
    public static <E> boolean any(Collection<E> collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * Returns a mutable single-element ArrayList; a null item gives a list holding one null.
     * Called with one non-array argument, this overload is chosen over the varargs ones.
     */
    public static <T> List<T> asList(T item) {
        List<T> list = new ArrayList<T>(1);
        list.add(item);
        return list;
    }

    @SafeVarargs
    public static <V> List<V> asListNotNull(V... objects) {
        // The array goes through on(E[]) into a LinkedList copy, then notNull drops nulls into an
        // ArrayList; e.g. ("a", null, "b") gives [a, b].
        return CollectionUtils.on(objects).notNull().toArrayList();
    }

    /**
     * A null collection counts 0.
     */
    public static <E> int count(Collection<E> collection, Predicate<E> match) {
        return on(collection).count(match);
    }

    /**
     * Both null counts as equal, and one null or different sizes count as unequal before any
     * element is compared. Otherwise elements are paired in iteration order, and the loop stops at
     * the first pair the function rejects. For example, [1, 2] and [1, 3] with an equality
     * function return false on the second pair. The size check keeps twoIter from running out.
     */
    public static <V> Boolean equals(List<V> one, List<V> two, BinaryFunction<V, V, Boolean> equals) {
        if (one == null && two == null) {
            return true;
        } else if (one == null || two == null) {
            return false;
        } else if (one.size() != two.size()) {
            return false;
        }

        Iterator<V> oneIter = one.iterator();
        Iterator<V> twoIter = two.iterator();

        while (oneIter.hasNext()) {
            if (!equals.apply(oneIter.next(), twoIter.next())) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null collection yields an empty query.
     */
    public static <E> CollectionQuery<E> filter(Collection<E> collection, Predicate<E> filter) {
        return on(collection).where(filter);
    }

    /**
     * Returns null for a null or empty collection and also when the first element itself is null,
     * so callers can't tell these cases apart.
     */
    public static <E> E first(Collection<E> collection) {
        if (collection == null) {
            return null;
        }

        Iterator<E> iterator = collection.iterator();
        try {
            if (!iterator.hasNext()) {
                return null;
            }

            return iterator.next();
        } finally {
            // Unlike CollectionQuery, a failing close here is only printed, not rethrown, so the
            // found element is still returned.
            if (iterator instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) iterator).close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An index outside 0..size-1 yields null instead of an exception; e.g. for a two-element list,
     * indexes -1 and 2 both return null. The list itself must be non-null.
     */
    public static <T> T get(List<T> from, Integer index) {
        if (index < 0 || index >= from.size()) {
            return null;
        } else {
            return from.get(index);
        }
    }

    /**
     * A null list counts as empty.
     */
    public static <E> boolean isEmpty(List<E> list) {
        return list == null || list.isEmpty();
    }


    /**
     * True for a null or empty collection.
     */
    public static <E> boolean none(Collection<E> collection) {
        return !any(collection);
    }

    /**
     * Wraps the collection by reference without copying, so later changes to the source show in
     * later queries; null is accepted.
     */
    public static <E> CollectionQuery<E> on(Collection<E> collection) {
        return new CollectionQuery<E>(collection);
    }

    /**
     * The array reaches the varargs asList overload, so the query runs over a LinkedList copy of
     * the arguments.
     */
    public static <E> CollectionQuery<E> onVararg(E... collection) {
        return on(asList(collection));
    }

    /**
     * Null mapper results are dropped, as in CollectionQuery.select.
     */
    public static <T, E> CollectionQuery<T> select(Collection<E> collection, Mapper<E, T> mapper) {
        return on(collection).select(mapper);
    }

    public static <T, E> CollectionQuery<T> selectMany(Collection<E> collection, Mapper<E, Collection<T>> mapper) {
        return on(collection).selectMany(mapper);
    }

    /**
     * A null collection sums to 0.0.
     */
    public static <E> double sum(Collection<E> collection, DoubleExtractor<E> extractor) {
        return on(collection).sum(extractor);
    }

    /**
     * False for a null or empty collection.
     */
    public static <E> boolean any(Collection<E> collection, Predicate<E> predicate) {
        return on(collection).anyMatch(predicate);
    }

    /**
     * Returns false for a null collection, as noneMatch does, whereas the one-argument none
     * returns true for null.
     */
    public static <E> boolean none(Collection<E> collection, Predicate<E> predicate) {
        return on(collection).noneMatch(predicate);
    }

    /**
     * The varargs asList copies the array into a LinkedList, so later writes to the array don't
     * reach the query.
     */
    public static <E> CollectionQuery<E> on(E[] arr) {
        return on(asList(arr));
    }

    @SafeVarargs
    public static <V> List<V> asList(V... objects) {
        // Copies into a LinkedList, so the result can grow or shrink, unlike the fixed-size view
        // Arrays.asList returns on its own.
        return new LinkedList<>(Arrays.asList(objects));
    }

    @SafeVarargs
    public static <V> List<V> asList(List<V>... lists) {
        // Concatenates the lists in argument order into one LinkedList; e.g. [1, 2] and [3] give
        // [1, 2, 3].
        List<V> list = new LinkedList<>();

        for (List<V> list1 : lists) {
            list.addAll(list1);
        }

        return list;
    }

    /**
     * First element the matcher accepts, or null when none matches or the collection is null.
     */
    public static <E> E first(Collection<E> collection, Predicate<E> matcher) {
        return on(collection).findFirst(matcher);
    }

    /**
     * Sort direction for sortByInt and the compare helpers; a null direction makes those
     * comparisons return 0.
     */
    public enum SORT {
        ASC, DESC;
    }

    /**
     * Fluent view over one collection; instances come only from CollectionUtils.on because the
     * constructor is private.
     */
    public static class CollectionQuery<T> {

        /**
         * Source collection, possibly null. sortByInt reassigns it to a sorted copy, so it can
         * change after construction.
         */
        Collection<T> items;

        /**
         * Compares mapped keys in negated natural order, i.e. descending; both keys must be
         * non-null Comparables.
         */
        private static int exchangeCompare(Mapper mapped, Object x, Object y) {
            Comparable vX = (Comparable) mapped.map(x);
            Comparable vY = (Comparable) mapped.map(y);
            return vX.compareTo(vY) * -1;
        }

        /**
         * Natural ascending order of the mapped keys.
         */
        private static int compare(Mapper mapped, Object x, Object y) {
            Comparable vX = (Comparable) mapped.map(x);
            Comparable vY = (Comparable) mapped.map(y);
            return vX.compareTo(vY);
        }

        /**
         * True when mapping m2 gives the very object m1. This is a reference test, and m1 itself
         * is not mapped.
         */
        private static boolean identity(Mapper mapper, Object m1, Object m2) {
            return mapper.map(m2) == m1;
        }

        /**
         * A null first key yields -1; otherwise a null second key yields 1. Under ASC, nulls
         * therefore sort first, and DESC negates that. A null sort returns 0.
         */
        private static int compare(Mapper mapper, SORT sort, Object v1, Object v2) {
            Comparable first = (Comparable) mapper.map(v1);
            Comparable second = (Comparable) mapper.map(v2);
            int result = first == null ? -1 : second == null ? 1 : first.compareTo(second);

            if (sort == SORT.ASC) {
                return result;
            } else if (sort == SORT.DESC) {
                return result * -1;
            } else {
                return 0;
            }
        }

        /**
         * Defers to the comparator and negates its result for DESC; e.g. a raw result of 3 becomes
         * -3.
         */
        private static int compare(SORT sort, Comparator comparator, Object v1, Object v2) {
            if (sort == SORT.ASC) {
                return comparator.compare(v1, v2);
            } else if (sort == SORT.DESC) {
                return comparator.compare(v1, v2) * -1;
            } else {
                return 0;
            }
        }

        /**
         * The mapper must return Strings; the Collator orders them by locale rules rather than raw
         * character codes.
         */
        private static int compare(Collator collator, Mapper mapper, SORT sort, Object v1,
                                   Object v2) {
            String item1 = (String) mapper.map(v1);
            String item2 = (String) mapper.map(v2);
            int result = collator.compare(item1, item2);

            if (sort == SORT.ASC) {
                return result;
            } else if (sort == SORT.DESC) {
                return result * -1;
            } else {
                return 0;
            }
        }

        /**
         * Compares the mapped values with equals; the value mapped from m2 must be non-null.
         */
        private static boolean matchString(Mapper mapper, Object m1, Object m2) {
            return ((String) mapper.map(m2)).equals(mapper.map(m1));
        }

        /**
         * Same as matchString for Long keys; the value mapped from m2 must be non-null.
         */
        private static boolean matchLong(Mapper mapper, Object m1, Object m2) {
            return ((Long) mapper.map(m2)).equals(mapper.map(m1));
        }

        private static Object id(Object arg) {
            return arg;
        }

        private static Collection id(Collection collection) {
            return collection;
        }

        /**
         * Turns a grouping entry into its key plus group size; e.g. ("a", [x, y]) gives ("a", 2).
         */
        private static <K, V> KeyValuePair<K, Integer> countAsEntry(Map.Entry<K, List<V>> entry) {
            return new KeyValuePair<>(entry.getKey(), entry.getValue().size());
        }

        private static <V, K> Map<V, K> hashMap() {
            return new HashMap<V, K>();
        }

        /**
         * Null items give false, but an empty collection gives true because the loop never rejects
         * anything. Stops at the first element that fails.
         */
        public boolean allMatch(Predicate<T> matcher) {
            Collection<T> list = items;
            if (list == null) return false;

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T result = iterator.next();
                    if (matcher.apply(result)) {
                        ;
                    } else {
                        return false;
                    }
                }
                return true;

            } finally {
                // Close failures are wrapped in RuntimeException here and in the other query
                // methods, so they propagate unchecked.
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

        }

        /**
         * False for null or empty items; returns on the first match without visiting the rest.
         */
        public boolean anyMatch(Predicate<T> matcher) {
            Collection<T> list = items;
            if (list == null) return false;

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T result = iterator.next();
                    if (matcher.apply(result)) {
                        return true;
                    }
                }
                return false;

            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        @Override
        public List<T> clone() {
            ArrayList<T> list = new ArrayList<T>();
            Iterator<T> iterator = items.iterator();
            try {
                while (iterator.hasNext()) {
                    ValueSupplier<T> result = (ValueSupplier<T>) iterator.next();
                    list.add(result.get());
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return list;
        }

        /**
         * Null items count 0; the matcher runs once per element.
         */
        public int count(Predicate<T> matcher) {
            int counted = 0;
            Collection<T> list = items;
            if (list == null) return counted;

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T t = iterator.next();
                    if (matcher.apply(t)) {
                        counted++;
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return counted;
        }

        /**
         * Keeps matches in their original order in a new ArrayList and leaves the source
         * unchanged. Null items give an empty query.
         */
        public CollectionQuery<T> where(Predicate<T> filter) {
            List<T> filtered = new ArrayList<>();
            Collection<T> list = items;
            if (list == null) return on(new ArrayList<T>());

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T t = iterator.next();

                    if (filter.apply(t)) {
                        filtered.add(t);
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return on(filtered);
        }


        /**
         * Null items give a query over an immutable empty list; otherwise non-null elements are
         * copied in order.
         */
        public CollectionQuery<T> notNull() {
            if (items == null) {
                return on(Collections.<T>emptyList());
            }

            List<T> list = new ArrayList<>(items.size());
            Iterator<T> iterator = items.iterator();
            try {
                while (iterator.hasNext()) {
                    T next = iterator.next();
                    if (next != null) {
                        list.add(next);
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return on(list);
        }

        /**
         * Behaves like findFirst. A null element the matcher accepts also returns null, which
         * looks the same as no match.
         */
        public T firstOrNull(Predicate<T> matcher) {
            Collection<T> list = items;
            if (list == null) return null;

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T t = iterator.next();
                    if (matcher.apply(t)) {
                        return t;
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return null;
        }


        /**
         * First element the matcher accepts in iteration order, or null if none matches or items
         * is null.
         */
        public T findFirst(Predicate<T> matcher) {
            Collection<T> list = items;
            if (list == null) return null;

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T t = iterator.next();
                    if (matcher.apply(t)) {
                        return t;
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return null;
        }


        /**
         * Converts each element and drops null results. For example, converting ["1", "x", "2"]
         * with a parser that returns null on failure gives [1, 2]. Items must be non-null.
         */
        public <E> CollectionQuery<E> mapNotNull(Converter<E, T> converter) {
            List<E> converted = new ArrayList<>();
            Iterator<T> iterator = items.iterator();
            try {
                while (iterator.hasNext()) {
                    T t = iterator.next();
                    E v = converter.convert(t);
                    if (v != null) {
                        converted.add(v);
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return on(converted);
        }

        /**
         * Builds a LinkedHashMap from each pair's a (key) and b (value), skipping null pairs. A
         * repeated key keeps its first position but takes the later value; e.g. (x,1), (y,2),
         * (x,3) give {x=3, y=2}. Null items give an empty map.
         */
        public <K, V> Map<K, V> toMap(Converter<KeyValuePair<K, V>, T> converter) {
            Map<K, V> map = new LinkedHashMap<>();
            Collection<T> c = items;
            if (c == null) return map;

            Iterator<T> iterator = c.iterator();
            try {
                while (iterator.hasNext()) {
                    T t = iterator.next();
                    KeyValuePair<K, V> pair = converter.convert(t);
                    if (pair != null) {
                        map.put(pair.a, pair.b);
                    }
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return map;
        }

        /**
         * Null items give false, while an empty collection gives true. Stops at the first match.
         */
        public boolean noneMatch(Predicate<T> matcher) {
            Collection<T> list = items;
            if (list == null) return false;

            Iterator<T> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    T result = iterator.next();
                    if (matcher.apply(result)) {
                        return false;
                    }
                }
                return true;

            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        /**
         * Reverses a new ArrayList copy, so the source order stays intact; items must be non-null.
         */
        public CollectionQuery<T> reversed() {
            ArrayList<T> list = new ArrayList<>(items);
            Collections.reverse(list);
            return on(list);
        }

        /**
         * Null mapper results are dropped, so the output can be shorter; e.g. mapping [a, b, c]
         * where b maps to null gives two elements. Null items give an empty query.
         */
        public <E> CollectionQuery<E> select(Mapper<T, E> mapper) {
            List<E> list = new ArrayList<>();
            Collection<T> c = items;
            if (c == null) return on(new ArrayList<E>());

            Iterator<T> iterator = c.iterator();
            try {
                while (iterator.hasNext()) {
                    T next = iterator.next();
                    E mapped = mapper.map(next);
                    if (mapped != null) {
                        list.add(mapped);
                    }

                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return on(list);
        }

        /**
         * Flattens each mapped collection in order. A null sub-collection is skipped, but nulls
         * inside a sub-collection are kept.
         */
        public <E> CollectionQuery<E> selectMany(Mapper<T, Collection<E>> mapper) {
            List<E> list = new ArrayList<>();
            Collection<T> c = items;
            if (c == null) return on(new ArrayList<E>());

            Iterator<T> iterator = c.iterator();
            try {
                while (iterator.hasNext()) {
                    T next = iterator.next();
                    Collection<E> mapped = mapper.map(next);
                    if (mapped != null) {
                        list.addAll(mapped);
                    }

                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return on(list);
        }

        /**
         * Sorts an ArrayList copy by the mapped Integer and stores that copy as this.items. This
         * query is then sorted too, and the returned query shares the same list. Collections.sort
         * is stable, so equal keys, or any keys under a null direction, keep their order. Keys
         * must be non-null; e.g. keys 3, 1, 2 under ASC give 1, 2, 3.
         */
        public CollectionQuery<T> sortByInt(SORT direction, final Mapper<T, Integer> mapper) {
            if (this.items != null) {
                ArrayList<T> arrayList = this.toArrayList();
                Collections.sort(arrayList, (o1, o2) -> {
                    if (direction == SORT.ASC) {
                        return (mapper.map(o1)).compareTo(mapper.map(o2));
                    } else if (direction == SORT.DESC) {
                        return (mapper.map(o1)).compareTo(mapper.map(o2)) * -1;
                    } else {
                        return 0;
                    }
                });
                this.items = arrayList;
            }
            return on(this.items);
        }

        /**
         * Adds each extracted double in iteration order; null items give 0.0.
         */
        public double sum(DoubleExtractor<T> extractor) {
            double sum = 0.0d;
            Collection<T> c = items;
            if (c == null) return sum;

            Iterator<T> iterator = c.iterator();
            try {
                while (iterator.hasNext()) {
                    sum += extractor.extract(iterator.next());
                }
            } finally {
                if (iterator instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) iterator).close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            return sum;
        }

        /**
         * Shallow copy into a new ArrayList, so callers can modify it without touching the source;
         * null items give an empty list.
         */
        public ArrayList<T> toArrayList() {
            ArrayList<T> list = new ArrayList<>();
            Collection<T> c = items;
            if (c == null) return list;

            list.addAll(c);
            return list;
        }

        /**
         * find, toList, filter, reverse and map delegate to findFirst, toArrayList, where,
         * reversed and select, and keep their rules.
         */
        public T find(Predicate<T> matcher) {
            return findFirst(matcher);
        }

        public ArrayList<T> toList() {
            return toArrayList();
        }

        public CollectionQuery<T> filter(Predicate<T> filter) {
            return where(filter);
        }

        public CollectionQuery<T> reverse() {
            return reversed();
        }

        public <E> CollectionQuery<E> map(Mapper<T, E> mapper) {
            return select(mapper);
        }

        /**
         * Stores the reference without copying; being private, it is reached only through
         * CollectionUtils.on.
         */
        private CollectionQuery(Collection<T> items) {
            this.items = items;
        }
    }
}
