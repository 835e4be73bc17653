/*
 * Static helpers that give a LinearSeq its default behaviour, each taking the receiver explicitly
 * as $this or seq. Most of them forward to a numbered method on the receiver, so that entry points
 * returning Seq, Traversable or Value share one implementation. The index and segment scans do
 * their own work: they walk the sequence with head and tail, usually after drop_3 has skipped to
 * the start index. Slice and search lookups are handed to LinearSeqModule. asPartialFunction wraps
 * the sequence as a function from index to element, and nothing here holds state between calls.
 */
package io.vavr.collection;

import io.vavr.Function1;
import io.vavr.Function1$_CC;
import io.vavr.PartialFunction;
import io.vavr.Value;

import java.util.Comparator;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

public final class LinearSeq$_CC {

    /**
     * Only the static type changes. The cast copies and checks no elements, so the returned
     * reference is the same object as the argument.
     */
    public static <T> LinearSeq<T> narrow(LinearSeq<? extends T> seq) {
        return (LinearSeq<T>) seq;
    }

    /**
     * Like most helpers below, it passes its arguments unchanged to the numbered method. Nothing
     * is checked on the way, so null or out-of-range values reach that method as given.
     */
    public static Seq $default$append(LinearSeq $this, Object element) {
        return $this.append_2(element);
    }

    public static Seq $default$appendAll(LinearSeq $this, Iterable elements) {
        return $this.appendAll_2(elements);
    }

    public static Seq $default$asJava(LinearSeq $this, Consumer action) {
        return $this.asJava_2(action);
    }

    public static Seq $default$asJavaMutable(LinearSeq $this, Consumer action) {
        return $this.asJavaMutable_2(action);
    }

    /**
     * Both collect entry points, this one and the Traversable-typed one below, return the same
     * collect_3 result. Only the declared return type differs.
     */
    public static Seq $default$collect(LinearSeq $this, PartialFunction partialFunction) {
        return $this.collect_3(partialFunction);
    }

    public static Traversable $default$collect_2(LinearSeq $this, PartialFunction partialFunction) {
        return $this.collect_3(partialFunction);
    }

    public static Seq $default$combinations(LinearSeq $this) {
        return $this.combinations_2();
    }

    /**
     * The overload with k asks combinations_3 for combinations of that size. The one above calls
     * combinations_2 with no size.
     */
    public static Seq $default$combinations(LinearSeq $this, int k) {
        return $this.combinations_3(k);
    }

    public static Seq $default$distinct(LinearSeq $this) {
        return $this.distinct_3();
    }

    public static Traversable $default$distinct_2(LinearSeq $this) {
        return $this.distinct_3();
    }

    /**
     * The overload is picked by the argument's static type. A Comparator goes to distinctBy_4 and
     * a key-extracting Function goes to distinctBy_5, and the _2 and _3 variants below mirror the
     * same split.
     */
    public static Seq $default$distinctBy(LinearSeq $this, Comparator comparator) {
        return $this.distinctBy_4(comparator);
    }

    public static Seq $default$distinctBy(LinearSeq $this, Function keyExtractor) {
        return $this.distinctBy_5(keyExtractor);
    }

    public static Traversable $default$distinctBy_2(LinearSeq $this, Comparator comparator) {
        return $this.distinctBy_4(comparator);
    }

    public static Traversable $default$distinctBy_3(LinearSeq $this, Function keyExtractor) {
        return $this.distinctBy_5(keyExtractor);
    }

    public static Seq $default$drop(LinearSeq $this, int n) {
        return $this.drop_3(n);
    }

    public static Traversable $default$drop_2(LinearSeq $this, int n) {
        return $this.drop_3(n);
    }

    public static Seq $default$dropRight(LinearSeq $this, int n) {
        return $this.dropRight_3(n);
    }

    public static Traversable $default$dropRight_2(LinearSeq $this, int n) {
        return $this.dropRight_3(n);
    }

    /**
     * The right-side drop helpers have a single Seq-typed entry each, unlike dropUntil and
     * dropWhile, which also have Traversable-typed twins.
     */
    public static Seq $default$dropRightUntil(LinearSeq $this, Predicate predicate) {
        return $this.dropRightUntil_2(predicate);
    }

    public static Seq $default$dropRightWhile(LinearSeq $this, Predicate predicate) {
        return $this.dropRightWhile_2(predicate);
    }

    public static Seq $default$dropUntil(LinearSeq $this, Predicate predicate) {
        return $this.dropUntil_3(predicate);
    }

    public static Traversable $default$dropUntil_2(LinearSeq $this, Predicate predicate) {
        return $this.dropUntil_3(predicate);
    }

    public static Seq $default$dropWhile(LinearSeq $this, Predicate predicate) {
        return $this.dropWhile_3(predicate);
    }

    public static Traversable $default$dropWhile_2(LinearSeq $this, Predicate predicate) {
        return $this.dropWhile_3(predicate);
    }

    public static Seq $default$filter(LinearSeq $this, Predicate predicate) {
        return $this.filter_3(predicate);
    }

    public static Traversable $default$filter_2(LinearSeq $this, Predicate predicate) {
        return $this.filter_3(predicate);
    }

    public static Seq $default$flatMap(LinearSeq $this, Function mapper) {
        return $this.flatMap_3(mapper);
    }

    public static Traversable $default$flatMap_2(LinearSeq $this, Function mapper) {
        return $this.flatMap_3(mapper);
    }

    public static Seq $default$init(LinearSeq $this) {
        return $this.init_3();
    }

    public static Traversable $default$init_2(LinearSeq $this) {
        return $this.init_3();
    }

    @Deprecated
    public static boolean $default$isDefinedAt(LinearSeq $this, Object indexObj) {
        // The Object argument is cast to Integer before dispatch. A non-Integer value throws
        // ClassCastException here, while null passes the cast unchanged.
        return $this.isDefinedAt((Integer) indexObj);
    }

    /**
     * The insertion point and the element go to insert_2 as given. Any range check on index
     * belongs to that method.
     */
    public static Seq $default$insert(LinearSeq $this, int index, Object element) {
        return $this.insert_2(index, element);
    }

    public static Seq $default$insertAll(LinearSeq $this, int index, Iterable elements) {
        return $this.insertAll_2(index, elements);
    }

    /**
     * The returned function treats indices as its domain and reads the live receiver on every
     * call. For a three-element sequence, isDefinedAt(2) is true and isDefinedAt(3) is false.
     */
    public static PartialFunction $default$asPartialFunction(LinearSeq $this) throws IndexOutOfBoundsException {
        return new PartialFunction() {

            // The anonymous PartialFunction is Serializable through its interface, so it carries
            // its own serial version id.
            private static final long serialVersionUID = 1L;

            @Override
            public Object apply(Object index) {
                // The Object-typed entry casts and re-dispatches. Because the static type is then
                // Integer, Java resolves the call to the Integer overload below rather than
                // recursing into this one.
                return apply((Integer) index);
            }

            @Override
            public boolean isDefinedAt(Object index) {
                return isDefinedAt((Integer) index);
            }

            public Object apply(Integer index) {
                // The lookup is left entirely to the sequence's get. Callers wanting to avoid an
                // out-of-range failure should test isDefinedAt first.
                return $this.get(index);
            }

            public boolean isDefinedAt(Integer index) {
                // Unboxing index for the comparison throws NullPointerException on null. A
                // negative index short-circuits before drop_3, and otherwise the check walks index
                // elements, so its cost grows with the index.
                return index >= 0 && $this.drop_3(index).nonEmpty();
            }

            // The Function1 behaviour below is taken from the Function1$_CC helpers, each given
            // this as the receiver. Composition, currying and memoization therefore act on this
            // index function.
            @Override
            public Function1 andThen_2(Function function) {
                return Function1$_CC.$default$andThen_2(this, function);
            }

            @Override
            public Function andThen(Function function) {
                return Function1$_CC.$default$andThen(this, function);
            }

            @Override
            public int arity() {
                return Function1$_CC.$default$arity(this);
            }

            @Override
            public Function1 compose_2(Function function) {
                return Function1$_CC.$default$compose_2(this, function);
            }

            @Override
            public Function compose(Function function) {
                return Function1$_CC.$default$compose(this, function);
            }

            @Override
            public Function1 curried() {
                return Function1$_CC.$default$curried(this);
            }

            @Override
            public boolean isMemoized() {
                return Function1$_CC.$default$isMemoized(this);
            }

            @Override
            public Function1 memoized() {
                return Function1$_CC.$default$memoized(this);
            }

            @Override
            public PartialFunction partial(Predicate predicate) {
                return Function1$_CC.$default$partial(this, predicate);
            }

            @Override
            public Function1 reversed() {
                return Function1$_CC.$default$reversed(this);
            }

            @Override
            public Function1 tupled() {
                return Function1$_CC.$default$tupled(this);
            }
        };
    }

    public static Seq $default$intersperse(LinearSeq $this, Object element) {
        return $this.intersperse_2(element);
    }

    public static int $default$indexOfSlice(LinearSeq seq, Iterable that, int from) {
        // The slice must be non-null. The seq and from values go to LinearSeqModule.Slice
        // unchecked, and that code determines the result.
        Objects.requireNonNull(that, "that is null");
        return LinearSeqModule.Slice.indexOfSlice(seq, that, from);
    }

    public static int $default$indexWhere(LinearSeq seq, Predicate predicate, int from) {
        Objects.requireNonNull(predicate, "predicate is null");
        // i is seeded with from, so the returned index counts from the start of seq, not from the
        // dropped suffix. For [a, b, c, d], from 1 and a test for c, the scan sees b at 1 and c at
        // 2, and returns 2.
        int i = from;
        for (LinearSeq s = seq.drop_3(from); !s.isEmpty(); s = s.tail()) {
            if (predicate.test(s.head())) {
                return i;
            }
            i++;
        }
        // The method returns -1 when no remaining element passes the test, including when drop_3
        // leaves nothing.
        return -1;
    }

    @Deprecated
    public static boolean $default$isDefinedAt(LinearSeq $this, Integer index) {
        // This is the same test that the partial function's isDefinedAt applies. A null index
        // fails on unboxing before drop_3 is reached.
        return index >= 0 && $this.drop_3(index).nonEmpty();
    }

    /**
     * All three map entry points, typed Value, Seq and Traversable, return the same map_4 result.
     */
    public static Value $default$map(LinearSeq $this, Function mapper) {
        return $this.map_4(mapper);
    }

    public static Seq $default$map_2(LinearSeq $this, Function mapper) {
        return $this.map_4(mapper);
    }

    public static Traversable $default$map_3(LinearSeq $this, Function mapper) {
        return $this.map_4(mapper);
    }

    public static Seq $default$orElse(LinearSeq $this, Iterable other) {
        return $this.orElse_4(other);
    }

    /**
     * The Supplier overload goes to orElse_5 and the Iterable overload above to orElse_4. The
     * choice follows the argument's static type.
     */
    public static Seq $default$orElse(LinearSeq $this, Supplier supplier) {
        return $this.orElse_5(supplier);
    }

    public static Traversable $default$orElse_2(LinearSeq $this, Iterable other) {
        return $this.orElse_4(other);
    }

    public static Traversable $default$orElse_3(LinearSeq $this, Supplier supplier) {
        return $this.orElse_5(supplier);
    }

    /**
     * length and element go to padTo_2 unchanged. Padding length rules live there.
     */
    public static Seq $default$padTo(LinearSeq $this, int length, Object element) {
        return $this.padTo_2(length, element);
    }

    /**
     * from, the replacement elements and the count of replaced elements are passed in that order
     * to patch_2.
     */
    public static Seq $default$patch(LinearSeq $this, int from, Iterable that, int replaced) {
        return $this.patch_2(from, that, replaced);
    }

    public static Value $default$peek(LinearSeq $this, Consumer action) {
        return $this.peek_4(action);
    }

    public static Seq $default$peek_2(LinearSeq $this, Consumer action) {
        return $this.peek_4(action);
    }

    public static Traversable $default$peek_3(LinearSeq $this, Consumer action) {
        return $this.peek_4(action);
    }

    public static Seq $default$permutations(LinearSeq $this) {
        return $this.permutations_2();
    }

    public static Seq $default$prepend(LinearSeq $this, Object element) {
        return $this.prepend_2(element);
    }

    public static Seq $default$prependAll(LinearSeq $this, Iterable elements) {
        return $this.prependAll_2(elements);
    }

    public static Seq $default$reject(LinearSeq $this, Predicate predicate) {
        return $this.reject_3(predicate);
    }

    public static Traversable $default$reject_2(LinearSeq $this, Predicate predicate) {
        return $this.reject_3(predicate);
    }

    public static Seq $default$remove(LinearSeq $this, Object element) {
        return $this.remove_2(element);
    }

    public static Seq $default$removeAll(LinearSeq $this, Iterable elements) {
        return $this.removeAll_2(elements);
    }

    /**
     * removeAll has three overloads, chosen by static type. An Iterable goes to removeAll_2, a
     * single element to removeAll_3, and a Predicate to removeAll_4.
     */
    public static Seq $default$removeAll(LinearSeq $this, Object element) {
        return $this.removeAll_3(element);
    }

    @Deprecated
    public static Seq $default$removeAll(LinearSeq $this, Predicate predicate) {
        return $this.removeAll_4(predicate);
    }

    public static Seq $default$removeAt(LinearSeq $this, int index) {
        return $this.removeAt_2(index);
    }

    public static Seq $default$removeFirst(LinearSeq $this, Predicate predicate) {
        return $this.removeFirst_2(predicate);
    }

    public static Seq $default$removeLast(LinearSeq $this, Predicate predicate) {
        return $this.removeLast_2(predicate);
    }

    public static Seq $default$replace(LinearSeq $this, Object currentElement, Object newElement) {
        return $this.replace_3(currentElement, newElement);
    }

    public static Traversable $default$replace_2(LinearSeq $this, Object currentElement, Object newElement) {
        return $this.replace_3(currentElement, newElement);
    }

    public static Seq $default$replaceAll(LinearSeq $this, Object currentElement, Object newElement) {
        return $this.replaceAll_3(currentElement, newElement);
    }

    public static Traversable $default$replaceAll_2(LinearSeq $this, Object currentElement, Object newElement) {
        return $this.replaceAll_3(currentElement, newElement);
    }

    public static Seq $default$retainAll(LinearSeq $this, Iterable elements) {
        return $this.retainAll_3(elements);
    }

    public static Traversable $default$retainAll_2(LinearSeq $this, Iterable elements) {
        return $this.retainAll_3(elements);
    }

    public static Seq $default$reverse(LinearSeq $this) {
        return $this.reverse_2();
    }

    /**
     * The rotation count goes to rotateLeft_2 or rotateRight_2 unchanged, so negative or oversized
     * n is handled there.
     */
    public static Seq $default$rotateLeft(LinearSeq $this, int n) {
        return $this.rotateLeft_2(n);
    }

    public static Seq $default$rotateRight(LinearSeq $this, int n) {
        return $this.rotateRight_2(n);
    }

    public static int $default$lastIndexOfSlice(LinearSeq seq, Iterable that, int end) {
        Objects.requireNonNull(that, "that is null");
        return LinearSeqModule.Slice.lastIndexOfSlice(seq, that, end);
    }

    public static int $default$lastIndexWhere(LinearSeq seq, Predicate predicate, int end) {
        Objects.requireNonNull(predicate, "predicate is null");
        // last holds the most recent match, and i is the index of the current head.
        int i = 0, last = -1;
        // The scan starts at index 0 and stops after index end, or when the sequence runs out. For
        // [x, y, x, y] with end 2 and a test for x, last becomes 0 and then 2, and the loop stops
        // at i = 3, giving 2. A negative end skips the loop and gives -1.
        for (LinearSeq s = seq; !s.isEmpty() && i <= end; s = s.tail(), ++i) {
            if (predicate.test(s.head())) {
                last = i;
            }
        }
        return last;
    }

    public static Iterator $default$reverseIterator(LinearSeq $this) {
        // The whole reversed sequence is built before the iterator is made. Getting even the first
        // element costs time and memory in proportion to the size.
        return $this.reverse_2().iterator_2();
    }

    public static Seq $default$scan(LinearSeq $this, Object zero, BiFunction operation) {
        return $this.scan_2(zero, operation);
    }

    public static Traversable $default$scan_2(LinearSeq $this, Object zero, BiFunction operation) {
        return $this.scan_3(zero, operation);
    }

    /**
     * The left and right scan helpers each forward both their Seq-typed and Traversable-typed
     * entries to one numbered method.
     */
    public static Seq $default$scanLeft(LinearSeq $this, Object zero, BiFunction operation) {
        return $this.scanLeft_3(zero, operation);
    }

    public static Traversable $default$scanLeft_2(LinearSeq $this, Object zero, BiFunction operation) {
        return $this.scanLeft_3(zero, operation);
    }

    public static Seq $default$scanRight(LinearSeq $this, Object zero, BiFunction operation) {
        return $this.scanRight_3(zero, operation);
    }

    public static Traversable $default$scanRight_2(LinearSeq $this, Object zero, BiFunction operation) {
        return $this.scanRight_3(zero, operation);
    }

    public static int $default$segmentLength(LinearSeq seq, Predicate predicate, int from) {
        Objects.requireNonNull(predicate, "predicate is null");
        // The method counts consecutive passing elements from the start index and stops at the
        // first failure. For [2, 4, 5, 6] from 0 with an even test, it returns 2, because 5 ends
        // the run even though 6 would pass.
        int i = 0;
        for (LinearSeq s = seq.drop_3(from); !s.isEmpty() && predicate.test(s.head()); s = s.tail()) {
            i++;
        }
        return i;
    }

    @SuppressWarnings("unchecked")
    public static int $default$search(LinearSeq seq, Object element) {
        // The cast and the bound method reference are evaluated here. A non-Comparable element
        // throws ClassCastException, and a null element throws NullPointerException, before any
        // search. Each probe then computes element.compareTo(current).
        final ToIntFunction comparison = ((Comparable) element)::compareTo;
        return LinearSeqModule.Search.linearSearch(seq, comparison);
    }

    @SuppressWarnings("unchecked")
    public static int $default$search(LinearSeq seq, Object element, Comparator comparator) {
        Objects.requireNonNull(comparator, "comparator is null");
        // The comparator is applied as compare(element, current), keeping the same orientation as
        // the natural-order search above. linearSearch therefore reads both comparisons the same
        // way.
        final ToIntFunction<Object> comparison = current -> comparator.compare(element, current);
        return LinearSeqModule.Search.linearSearch(seq, comparison);
    }

    public static Seq $default$shuffle(LinearSeq $this) {
        return $this.shuffle_2();
    }

    /**
     * Both bounds go to slice_2 as given, and clamping or validation happens there.
     */
    public static Seq $default$slice(LinearSeq $this, int beginIndex, int endIndex) {
        return $this.slice_2(beginIndex, endIndex);
    }

    /**
     * One sortBy overload takes a Comparator for the mapped keys and goes to sortBy_2. The other
     * takes only the mapper and goes to sortBy_3.
     */
    public static Seq $default$sortBy(LinearSeq $this, Comparator comparator, Function mapper) {
        return $this.sortBy_2(comparator, mapper);
    }

    public static Seq $default$sortBy(LinearSeq $this, Function mapper) {
        return $this.sortBy_3(mapper);
    }

    public static Seq $default$sorted(LinearSeq $this) {
        return $this.sorted_2();
    }

    public static Seq $default$sorted(LinearSeq $this, Comparator comparator) {
        return $this.sorted_3(comparator);
    }

    /**
     * The one-argument subSequence goes to subSequence_2 and the two-argument form goes to
     * subSequence_3. The bounds are unchanged.
     */
    public static Seq $default$subSequence(LinearSeq $this, int beginIndex) {
        return $this.subSequence_2(beginIndex);
    }

    public static Seq $default$subSequence(LinearSeq $this, int beginIndex, int endIndex) {
        return $this.subSequence_3(beginIndex, endIndex);
    }

    public static Seq $default$tail(LinearSeq $this) {
        // Both tail variants go to the numbered target, so they behave identically on an empty
        // sequence.
        return $this.tail_3();
    }

    public static Traversable $default$tail_2(LinearSeq $this) {
        return $this.tail_3();
    }

    /**
     * take, takeRight and their Traversable twins all forward n unchanged, so their behaviour for
     * zero, negative or oversized n is decided by take_3 and takeRight_3.
     */
    public static Seq $default$take(LinearSeq $this, int n) {
        return $this.take_3(n);
    }

    public static Traversable $default$take_2(LinearSeq $this, int n) {
        return $this.take_3(n);
    }

    public static Seq $default$takeRight(LinearSeq $this, int n) {
        return $this.takeRight_3(n);
    }

    public static Traversable $default$takeRight_2(LinearSeq $this, int n) {
        return $this.takeRight_3(n);
    }

    public static Seq $default$takeRightUntil(LinearSeq $this, Predicate predicate) {
        return $this.takeRightUntil_2(predicate);
    }

    public static Seq $default$takeRightWhile(LinearSeq $this, Predicate predicate) {
        return $this.takeRightWhile_2(predicate);
    }

    public static Seq $default$takeUntil(LinearSeq $this, Predicate predicate) {
        return $this.takeUntil_3(predicate);
    }

    public static Traversable $default$takeUntil_2(LinearSeq $this, Predicate predicate) {
        return $this.takeUntil_3(predicate);
    }

    public static Seq $default$takeWhile(LinearSeq $this, Predicate predicate) {
        return $this.takeWhile_3(predicate);
    }

    public static Traversable $default$takeWhile_2(LinearSeq $this, Predicate predicate) {
        return $this.takeWhile_3(predicate);
    }

    public static Seq $default$update(LinearSeq $this, int index, Object element) {
        return $this.update_2(index, element);
    }

    /**
     * An argument statically typed as a Function selects this overload and update_3. Any other
     * object goes to update_2 through the overload above.
     */
    public static Seq $default$update(LinearSeq $this, int index, Function updater) {
        return $this.update_3(index, updater);
    }

    public static Seq $default$zip(LinearSeq $this, Iterable that) {
        return $this.zip_3(that);
    }

    public static Traversable $default$zip_2(LinearSeq $this, Iterable that) {
        return $this.zip_3(that);
    }

    /**
     * The two filler values are passed in order. thisElem goes before thatElem, as zipAll_3
     * expects them.
     */
    public static Seq $default$zipAll(LinearSeq $this, Iterable that, Object thisElem, Object thatElem) {
        return $this.zipAll_3(that, thisElem, thatElem);
    }

    public static Traversable $default$zipAll_2(LinearSeq $this, Iterable that, Object thisElem, Object thatElem) {
        return $this.zipAll_3(that, thisElem, thatElem);
    }

    public static Seq $default$zipWith(LinearSeq $this, Iterable that, BiFunction mapper) {
        return $this.zipWith_3(that, mapper);
    }

    public static Traversable $default$zipWith_2(LinearSeq $this, Iterable that, BiFunction mapper) {
        return $this.zipWith_3(that, mapper);
    }

    /**
     * Without a mapper, zipWithIndex goes to zipWithIndex_4. With a BiFunction it goes to
     * zipWithIndex_5, and the Traversable-typed twins below follow the same split.
     */
    public static Seq $default$zipWithIndex(LinearSeq $this) {
        return $this.zipWithIndex_4();
    }

    public static Seq $default$zipWithIndex(LinearSeq $this, BiFunction mapper) {
        return $this.zipWithIndex_5(mapper);
    }

    public static Traversable $default$zipWithIndex_2(LinearSeq $this) {
        return $this.zipWithIndex_4();
    }

    public static Traversable $default$zipWithIndex_3(LinearSeq $this, BiFunction mapper) {
        return $this.zipWithIndex_5(mapper);
    }

}
