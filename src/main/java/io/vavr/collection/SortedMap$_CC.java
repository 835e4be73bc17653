/*
 * Static forwarding methods for SortedMap. Each one takes the map as its first argument, named
 * _this, and calls the instance method of the same name on it, so the real work runs in whatever
 * implementation _this has at run time. Several overloads differ only in their declared return
 * type (Map, Traversable, Value or Object), so callers expecting a wider type reach the same
 * operation. Nothing is stored and no call order is needed. Apart from the casts to Tuple2 in the
 * Object-typed overloads, only narrow, $default$isOrdered and $default$last_2 do more than
 * forward.
 */
package io.vavr.collection;

import io.vavr.Tuple2;
import io.vavr.Value;
import io.vavr.control.Option;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Has only static methods and no fields. Each forwarding method throws NullPointerException for a
 * null _this because it calls through it.
 */
public final class SortedMap$_CC {

    /**
     * Passes both mappers through in the same order, key mapper first, and returns whatever
     * _this.bimap builds.
     */
    public static Map $default$bimap(SortedMap _this, Function keyMapper, Function valueMapper) {
        return _this.bimap(keyMapper, valueMapper);
    }

    public static Map $default$distinct(SortedMap _this) {
        return _this.distinct();
    }

    /**
     * Makes the same call as $default$distinct but is typed as Traversable. Across this class a
     * numeric suffix marks a variant with a wider return type, so pick the one whose type the
     * caller expects.
     */
    public static Traversable $default$distinct_2(SortedMap _this) {
        return _this.distinct();
    }

    /**
     * Java picks between this overload and the next by the static argument type: a Comparator
     * here, a key-extracting Function on the next.
     */
    public static Map $default$distinctBy(SortedMap _this, Comparator comparator) {
        return _this.distinctBy(comparator);
    }

    public static Map $default$distinctBy(SortedMap _this, Function keyExtractor) {
        return _this.distinctBy(keyExtractor);
    }

    public static Traversable $default$distinctBy_2(SortedMap _this, Comparator comparator) {
        return _this.distinctBy(comparator);
    }

    public static Traversable $default$distinctBy_3(SortedMap _this, Function keyExtractor) {
        return _this.distinctBy(keyExtractor);
    }

    /**
     * n is passed on unchecked, so _this.drop decides what negative or oversized counts do.
     */
    public static Map $default$drop(SortedMap _this, int n) {
        return _this.drop(n);
    }

    public static Traversable $default$drop_2(SortedMap _this, int n) {
        return _this.drop(n);
    }

    public static Map $default$dropRight(SortedMap _this, int n) {
        return _this.dropRight(n);
    }

    public static Traversable $default$dropRight_2(SortedMap _this, int n) {
        return _this.dropRight(n);
    }

    /**
     * dropUntil and dropWhile are separate instance methods with the same predicate type. Swapping
     * the two changes which leading entries are skipped.
     */
    public static Map $default$dropUntil(SortedMap _this, Predicate predicate) {
        return _this.dropUntil(predicate);
    }

    public static Traversable $default$dropUntil_2(SortedMap _this, Predicate predicate) {
        return _this.dropUntil(predicate);
    }

    public static Map $default$dropWhile(SortedMap _this, Predicate predicate) {
        return _this.dropWhile(predicate);
    }

    public static Traversable $default$dropWhile_2(SortedMap _this, Predicate predicate) {
        return _this.dropWhile(predicate);
    }

    /**
     * The overload is chosen by the static type of predicate: a BiPredicate here, a plain
     * Predicate on the next method.
     */
    public static Map $default$filter(SortedMap _this, BiPredicate predicate) {
        return _this.filter(predicate);
    }

    public static Map $default$filter(SortedMap _this, Predicate predicate) {
        return _this.filter(predicate);
    }

    public static Traversable $default$filter_2(SortedMap _this, Predicate predicate) {
        return _this.filter(predicate);
    }

    public static Map $default$filterKeys(SortedMap _this, Predicate predicate) {
        return _this.filterKeys(predicate);
    }

    public static Map $default$filterValues(SortedMap _this, Predicate predicate) {
        return _this.filterValues(predicate);
    }

    /**
     * The mapper goes to _this.flatMap unchanged. The static type of the result is only Map.
     */
    public static Map $default$flatMap(SortedMap _this, BiFunction mapper) {
        return _this.flatMap(mapper);
    }

    public static Map $default$init(SortedMap _this) {
        return _this.init();
    }

    public static Traversable $default$init_2(SortedMap _this) {
        return _this.init();
    }

    public static Set $default$keySet(SortedMap _this) {
        return _this.keySet();
    }

    /**
     * Declared to return Object. The Tuple2-typed variant that finds the last entry through max is
     * $default$last_2.
     */
    public static Object $default$last(SortedMap _this) {
        return _this.last();
    }

    public static Map $default$map(SortedMap _this, BiFunction mapper) {
        return _this.map(mapper);
    }

    public static Map $default$mapKeys(SortedMap _this, Function keyMapper) {
        return _this.mapKeys(keyMapper);
    }

    public static Map $default$mapKeys(SortedMap _this, Function keyMapper, BiFunction valueMerge) {
        return _this.mapKeys(keyMapper, valueMerge);
    }

    public static Map $default$mapValues(SortedMap _this, Function valueMapper) {
        return _this.mapValues(valueMapper);
    }

    /**
     * Leaves key collisions to _this.merge(that) itself. The next overload lets the caller supply
     * the resolution function.
     */
    public static Map $default$merge(SortedMap _this, Map that) {
        return _this.merge(that);
    }

    public static Map $default$merge(SortedMap _this, Map that, BiFunction collisionResolution) {
        return _this.merge(that, collisionResolution);
    }

    public static Map $default$orElse(SortedMap _this, Iterable other) {
        return _this.orElse(other);
    }

    public static Map $default$orElse(SortedMap _this, Supplier supplier) {
        return _this.orElse(supplier);
    }

    public static Traversable $default$orElse_2(SortedMap _this, Iterable other) {
        return _this.orElse(other);
    }

    public static Traversable $default$orElse_3(SortedMap _this, Supplier supplier) {
        return _this.orElse(supplier);
    }

    /**
     * peek is reachable through three return types, Value, Map and Traversable. All three make the
     * same _this.peek(action) call.
     */
    public static Value $default$peek(SortedMap _this, Consumer action) {
        return _this.peek(action);
    }

    public static Map $default$peek_2(SortedMap _this, Consumer action) {
        return _this.peek(action);
    }

    public static Traversable $default$peek_3(SortedMap _this, Consumer action) {
        return _this.peek(action);
    }

    /**
     * There are four put overloads: an entry tuple, an entry with a merge function, a separate key
     * and value, and a key and value with a merge function. Each forwards its arguments in the
     * order given.
     */
    public static Map $default$put(SortedMap _this, Tuple2 keyAndValue) {
        return _this.put(keyAndValue);
    }

    public static Map $default$put(SortedMap _this, Tuple2 keyAndValue, BiFunction merge) {
        return _this.put(keyAndValue, merge);
    }

    public static Map $default$put(SortedMap _this, Object key, Object value) {
        return _this.put(key, value);
    }

    public static Map $default$put(SortedMap _this, Object key, Object value, BiFunction merge) {
        return _this.put(key, value, merge);
    }

    public static Map $default$reject(SortedMap _this, BiPredicate predicate) {
        return _this.reject(predicate);
    }

    public static Map $default$reject(SortedMap _this, Predicate predicate) {
        return _this.reject(predicate);
    }

    public static Traversable $default$reject_2(SortedMap _this, Predicate predicate) {
        return _this.reject(predicate);
    }

    public static Map $default$rejectKeys(SortedMap _this, Predicate predicate) {
        return _this.rejectKeys(predicate);
    }

    public static Map $default$rejectValues(SortedMap _this, Predicate predicate) {
        return _this.rejectValues(predicate);
    }

    public static Map $default$remove(SortedMap _this, Object key) {
        return _this.remove(key);
    }

    public static Map $default$removeAll(SortedMap _this, Iterable removed) {
        return _this.removeAll(removed);
    }

    /**
     * Marked deprecated like the instance method it calls, but it still forwards unchanged.
     */
    @Deprecated
    public static Map $default$removeAll(SortedMap _this, BiPredicate predicate) {
        return _this.removeAll(predicate);
    }

    @Deprecated
    public static Map $default$removeKeys(SortedMap _this, Predicate predicate) {
        return _this.removeKeys(predicate);
    }

    @Deprecated
    public static Map $default$removeValues(SortedMap _this, Predicate predicate) {
        return _this.removeValues(predicate);
    }

    public static Map $default$replace(SortedMap _this, Tuple2 entry, Tuple2 newEntry) {
        return _this.replace(entry, newEntry);
    }

    public static Map $default$replace(SortedMap _this, Object currentKey, Object currentValue, Object newValue) {
        return _this.replace(currentKey, currentValue, newValue);
    }

    /**
     * The elements arrive as Object and are cast to Tuple2 before _this.replace runs. A non-Tuple2
     * argument therefore fails here with ClassCastException.
     */
    public static Traversable $default$replace(SortedMap _this, Object currentElement, Object newElement) {
        return _this.replace((Tuple2) currentElement, (Tuple2) newElement);
    }

    public static Map $default$replaceAll(SortedMap _this, Tuple2 currentEntry, Tuple2 newEntry) {
        return _this.replaceAll(currentEntry, newEntry);
    }

    public static Map $default$replaceAll(SortedMap _this, BiFunction operator) {
        return _this.replaceAll(operator);
    }

    /**
     * Uses the same Tuple2 casts as the Object-typed replace. Passing any other element type
     * throws ClassCastException.
     */
    public static Traversable $default$replaceAll(SortedMap _this, Object currentElement, Object newElement) {
        return _this.replaceAll((Tuple2) currentElement, (Tuple2) newElement);
    }

    public static Map $default$replaceValue(SortedMap _this, Object key, Object value) {
        return _this.replaceValue(key, value);
    }

    public static Map $default$retainAll(SortedMap _this, Iterable elements) {
        return _this.retainAll(elements);
    }

    public static Traversable $default$retainAll_2(SortedMap _this, Iterable elements) {
        return _this.retainAll(elements);
    }

    public static Map $default$scan(SortedMap _this, Tuple2 zero, BiFunction operation) {
        return _this.scan(zero, operation);
    }

    /**
     * zero is cast to Tuple2 so the call reaches the Tuple2-typed scan. A non-tuple seed throws
     * ClassCastException.
     */
    public static Traversable $default$scan(SortedMap _this, Object zero, BiFunction operation) {
        return _this.scan((Tuple2) zero, operation);
    }

    public static Map $default$tail(SortedMap _this) {
        return _this.tail();
    }

    public static Traversable $default$tail_2(SortedMap _this) {
        return _this.tail();
    }

    /**
     * As with drop, n goes straight to _this.take with no range check here.
     */
    public static Map $default$take(SortedMap _this, int n) {
        return _this.take(n);
    }

    public static Traversable $default$take_2(SortedMap _this, int n) {
        return _this.take(n);
    }

    public static Map $default$takeRight(SortedMap _this, int n) {
        return _this.takeRight(n);
    }

    public static Traversable $default$takeRight_2(SortedMap _this, int n) {
        return _this.takeRight(n);
    }

    public static Map $default$takeUntil(SortedMap _this, Predicate predicate) {
        return _this.takeUntil(predicate);
    }

    public static Traversable $default$takeUntil_2(SortedMap _this, Predicate predicate) {
        return _this.takeUntil(predicate);
    }

    public static Map $default$takeWhile(SortedMap _this, Predicate predicate) {
        return _this.takeWhile(predicate);
    }

    public static Traversable $default$takeWhile_2(SortedMap _this, Predicate predicate) {
        return _this.takeWhile(predicate);
    }

    /**
     * Returns the java.util.Map produced by _this.toJavaMap. No extra conversion happens in this
     * method.
     */
    public static java.util.Map $default$toJavaMap(SortedMap _this) {
        return _this.toJavaMap();
    }

    /**
     * Reinterprets the same instance with type arguments taken from the wildcard bounds. The cast
     * is unchecked, so there is no run-time check and no copy: the argument comes back as is, null
     * included.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> SortedMap<K, V> narrow(SortedMap<? extends K, ? extends V> sortedMap) {
        return (SortedMap<K, V>) sortedMap;
    }

    /**
     * Returns the constant true for any _this, including null, because the argument is never read.
     */
    public static boolean $default$isOrdered(SortedMap _this) {
        return true;
    }

    /**
     * Finds the last entry by calling max rather than by iterating, casts the result to Option and
     * unwraps it. For example, if max yields Some((3, c)), the result is (3, c). On an empty map
     * the supplier builds a NoSuchElementException with the message "last on empty SortedMap".
     */
    public static Tuple2 $default$last_2(SortedMap _this) {
        return (Tuple2) ((Option<?>) _this.max()).getOrElseThrow(() -> new NoSuchElementException("last on empty SortedMap"));
    }
}
