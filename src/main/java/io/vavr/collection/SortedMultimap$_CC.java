/*
 * Static forwarding methods for SortedMultimap. Each takes the multimap as _this and calls the
 * instance method of the same name on it, so behaviour comes from the run-time implementation.
 * Suffixed variants (_2, _3) expose the same operation under wider declared types such as
 * Traversable. The Object-typed overloads of replace, replaceAll and scan first cast their
 * arguments to Tuple2. There are no fields and no required call order, and narrow is the only
 * method that does not call into a multimap.
 */
package io.vavr.collection;

import io.vavr.Tuple2;
import io.vavr.Value;

import java.util.Comparator;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Unlike the SortedMap helpers, it has no isOrdered or last variants, and its put overloads take
 * no merge function. Every method except narrow throws NullPointerException when _this is null.
 */
public final class SortedMultimap$_CC  {

    public static Multimap $default$distinct(SortedMultimap _this) {
        return _this.distinct();
    }

    /**
     * Makes the same call as $default$distinct but returns the result as Traversable for callers
     * typed that way.
     */
    public static Traversable $default$distinct_2(SortedMultimap _this) {
        return _this.distinct();
    }

    /**
     * Picked over the Function overload below by the static argument type. Both forward to
     * _this.distinctBy.
     */
    public static Multimap $default$distinctBy(SortedMultimap _this, Comparator comparator) {
        return _this.distinctBy( comparator );
    }

    public static Multimap $default$distinctBy(SortedMultimap _this, Function keyExtractor) {
        return _this.distinctBy( keyExtractor );
    }

    public static Traversable $default$distinctBy_2(SortedMultimap _this, Comparator comparator) {
        return _this.distinctBy( comparator );
    }

    /**
     * The _3 suffix marks a second Traversable-typed distinctBy, so it does not clash with the
     * Comparator variant above.
     */
    public static Traversable $default$distinctBy_3(SortedMultimap _this, Function keyExtractor) {
        return _this.distinctBy( keyExtractor );
    }

    /**
     * n reaches _this.drop unchanged, so negative or oversized counts are handled there.
     */
    public static Multimap $default$drop(SortedMultimap _this, int n) {
        return _this.drop( n );
    }

    public static Traversable $default$drop_2(SortedMultimap _this, int n) {
        return _this.drop( n );
    }

    public static Multimap $default$dropRight(SortedMultimap _this, int n) {
        return _this.dropRight( n );
    }

    public static Traversable $default$dropRight_2(SortedMultimap _this, int n) {
        return _this.dropRight( n );
    }

    /**
     * dropUntil and dropWhile are separate calls with the same predicate type. Confusing them
     * changes which leading entries are skipped.
     */
    public static Multimap $default$dropUntil(SortedMultimap _this, Predicate predicate) {
        return _this.dropUntil( predicate );
    }

    public static Traversable $default$dropUntil_2(SortedMultimap _this, Predicate predicate) {
        return _this.dropUntil( predicate );
    }

    public static Multimap $default$dropWhile(SortedMultimap _this, Predicate predicate) {
        return _this.dropWhile( predicate );
    }

    public static Traversable $default$dropWhile_2(SortedMultimap _this, Predicate predicate) {
        return _this.dropWhile( predicate );
    }

    /**
     * The static type of predicate picks the overload: a BiPredicate here, a Predicate on the next
     * method.
     */
    public static Multimap $default$filter(SortedMultimap _this, BiPredicate predicate) {
        return _this.filter( predicate );
    }

    public static Multimap $default$filter(SortedMultimap _this, Predicate predicate) {
        return _this.filter( predicate );
    }

    public static Traversable $default$filter_2(SortedMultimap _this, Predicate predicate) {
        return _this.filter( predicate );
    }

    /**
     * filterKeys and filterValues are distinct instance calls. The predicate is handed over
     * without being wrapped.
     */
    public static Multimap $default$filterKeys(SortedMultimap _this, Predicate predicate) {
        return _this.filterKeys( predicate );
    }

    public static Multimap $default$filterValues(SortedMultimap _this, Predicate predicate) {
        return _this.filterValues( predicate );
    }

    /**
     * The Multimap-typed and Traversable-typed init make the same call and differ only in static
     * type.
     */
    public static Multimap $default$init(SortedMultimap _this) {
        return _this.init();
    }

    public static Traversable $default$init_2(SortedMultimap _this) {
        return _this.init();
    }

    /**
     * Returns whatever Set _this.keySet builds. No copy is made here.
     */
    public static Set $default$keySet(SortedMultimap _this) {
        return _this.keySet();
    }

    /**
     * Without a collision function, _this.merge(that) settles overlapping keys itself. The next
     * overload lets the caller supply the rule.
     */
    public static Multimap $default$merge(SortedMultimap _this, Multimap that) {
        return _this.merge( that );
    }

    public static Multimap $default$merge(SortedMultimap _this, Multimap that, BiFunction collisionResolution) {
        return _this.merge( that, collisionResolution );
    }

    /**
     * There are four orElse variants: Iterable or Supplier, each typed as Multimap or as
     * Traversable. All forward their single argument.
     */
    public static Multimap $default$orElse(SortedMultimap _this, Iterable other) {
        return _this.orElse( other );
    }

    public static Multimap $default$orElse(SortedMultimap _this, Supplier supplier) {
        return _this.orElse( supplier );
    }

    public static Traversable $default$orElse_2(SortedMultimap _this, Iterable other) {
        return _this.orElse( other );
    }

    public static Traversable $default$orElse_3(SortedMultimap _this, Supplier supplier) {
        return _this.orElse( supplier );
    }

    /**
     * peek is exposed as Value, Multimap and Traversable. Each version runs the same
     * _this.peek(action).
     */
    public static Value $default$peek(SortedMultimap _this, Consumer action) {
        return _this.peek( action );
    }

    public static Multimap $default$peek_2(SortedMultimap _this, Consumer action) {
        return _this.peek( action );
    }

    public static Traversable $default$peek_3(SortedMultimap _this, Consumer action) {
        return _this.peek( action );
    }

    /**
     * The multimap put takes either a Tuple2 entry or a separate key and value. Unlike the
     * SortedMap helpers, neither overload has a merge function.
     */
    public static Multimap $default$put(SortedMultimap _this, Tuple2 entry) {
        return _this.put( entry );
    }

    public static Multimap $default$put(SortedMultimap _this, Object key, Object value) {
        return _this.put( key, value );
    }

    public static Multimap $default$reject(SortedMultimap _this, BiPredicate predicate) {
        return _this.reject( predicate );
    }

    public static Multimap $default$reject(SortedMultimap _this, Predicate predicate) {
        return _this.reject( predicate );
    }

    public static Traversable $default$reject_2(SortedMultimap _this, Predicate predicate) {
        return _this.reject( predicate );
    }

    public static Multimap $default$rejectKeys(SortedMultimap _this, Predicate predicate) {
        return _this.rejectKeys( predicate );
    }

    public static Multimap $default$rejectValues(SortedMultimap _this, Predicate predicate) {
        return _this.rejectValues( predicate );
    }

    /**
     * Overloaded by arity: a key alone, or a key and one value. Each set of arguments goes to the
     * matching _this.remove.
     */
    public static Multimap $default$remove(SortedMultimap _this, Object key) {
        return _this.remove( key );
    }

    public static Multimap $default$remove(SortedMultimap _this, Object key, Object value) {
        return _this.remove( key, value );
    }

    public static Multimap $default$removeAll(SortedMultimap _this, Iterable removed) {
        return _this.removeAll( removed );
    }

    /**
     * Deprecated like the instance method it calls, yet it forwards without change.
     */
    @Deprecated
    public static Multimap $default$removeAll(SortedMultimap _this, BiPredicate predicate) {
        return _this.removeAll( predicate );
    }

    @Deprecated
    public static Multimap $default$removeKeys(SortedMultimap _this, Predicate predicate) {
        return _this.removeKeys( predicate );
    }

    @Deprecated
    public static Multimap $default$removeValues(SortedMultimap _this, Predicate predicate) {
        return _this.removeValues( predicate );
    }

    public static Multimap $default$replace(SortedMultimap _this, Tuple2 currentElement, Tuple2 newElement) {
        return _this.replace( currentElement, newElement );
    }

    /**
     * The key, old value and new value are passed in that order to _this.replace.
     */
    public static Multimap $default$replace(SortedMultimap _this, Object key, Object oldValue, Object newValue) {
        return _this.replace( key, oldValue, newValue );
    }

    /**
     * Both elements are cast to Tuple2 before _this.replace is called. Non-tuple arguments fail
     * with ClassCastException.
     */
    public static Traversable $default$replace(SortedMultimap _this, Object currentElement, Object newElement) {
        return _this.replace( (Tuple2) currentElement, (Tuple2) newElement );
    }

    public static Multimap $default$replaceAll(SortedMultimap _this, Tuple2 currentElement, Tuple2 newElement) {
        return _this.replaceAll( currentElement, newElement );
    }

    public static Multimap $default$replaceAll(SortedMultimap _this, BiFunction operator) {
        return _this.replaceAll( operator );
    }

    /**
     * Uses the same Tuple2 casts as the Object-typed replace, so an element of another type fails
     * before the call.
     */
    public static Traversable $default$replaceAll(SortedMultimap _this, Object currentElement, Object newElement) {
        return _this.replaceAll( (Tuple2) currentElement, (Tuple2) newElement );
    }

    /**
     * Forwards key and value unchanged. The effect on existing values for that key depends on
     * _this.replaceValue.
     */
    public static Multimap $default$replaceValue(SortedMultimap _this, Object key, Object value) {
        return _this.replaceValue( key, value );
    }

    /**
     * The Multimap-typed and Traversable-typed retainAll both forward the Iterable directly.
     */
    public static Multimap $default$retainAll(SortedMultimap _this, Iterable elements) {
        return _this.retainAll( elements );
    }

    public static Traversable $default$retainAll_2(SortedMultimap _this, Iterable elements) {
        return _this.retainAll( elements );
    }

    public static Multimap $default$scan(SortedMultimap _this, Tuple2 zero, BiFunction operation) {
        return _this.scan( zero, operation );
    }

    /**
     * zero is cast to Tuple2 so the Tuple2-typed scan is called. A seed of another type throws
     * ClassCastException.
     */
    public static Traversable $default$scan(SortedMultimap _this, Object zero, BiFunction operation) {
        return _this.scan( (Tuple2) zero, operation );
    }

    public static Multimap $default$tail(SortedMultimap _this) {
        return _this.tail();
    }

    public static Traversable $default$tail_2(SortedMultimap _this) {
        return _this.tail();
    }

    /**
     * n reaches _this.take unchanged, with no range check here.
     */
    public static Multimap $default$take(SortedMultimap _this, int n) {
        return _this.take( n );
    }

    public static Traversable $default$take_2(SortedMultimap _this, int n) {
        return _this.take( n );
    }

    public static Multimap $default$takeRight(SortedMultimap _this, int n) {
        return _this.takeRight( n );
    }

    public static Traversable $default$takeRight_2(SortedMultimap _this, int n) {
        return _this.takeRight( n );
    }

    /**
     * takeUntil and takeWhile mirror the drop pair above, each offered as both Multimap and
     * Traversable.
     */
    public static Multimap $default$takeUntil(SortedMultimap _this, Predicate predicate) {
        return _this.takeUntil( predicate );
    }

    public static Traversable $default$takeUntil_2(SortedMultimap _this, Predicate predicate) {
        return _this.takeUntil( predicate );
    }

    public static Multimap $default$takeWhile(SortedMultimap _this, Predicate predicate) {
        return _this.takeWhile( predicate );
    }

    public static Traversable $default$takeWhile_2(SortedMultimap _this, Predicate predicate) {
        return _this.takeWhile( predicate );
    }

    /**
     * Hands back the java.util.Map that _this.toJavaMap builds.
     */
    public static java.util.Map $default$toJavaMap(SortedMultimap _this) {
        return _this.toJavaMap();
    }

    /**
     * Reinterprets the same instance with the wildcard bounds as its type arguments. The cast is
     * unchecked and involves no run-time check or copy, so the argument is returned as is.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> SortedMultimap<K, V> narrow(SortedMultimap<? extends K, ? extends V> smap) {
        return (SortedMultimap<K, V>) smap;
    }
}
