/*
 * Wraps an Iterable as a Sequence. filter and orderBy each return a new IterableSequence whose
 * source is a lambda, and that lambda builds a fresh stream over this source every time it is
 * iterated. Chained operations therefore stay lazy and re-read the original data on each pass.
 * orderBy reads the sort key by reflection and compares keys with compareValues.
 */
package jetbrains.jetpass.sequence.impl;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.Iterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the given Iterable and iterates it on demand, so every operation stays lazy.
 */
public class IterableSequence<T> implements Sequence<T> {
    private final Iterable<T> source;

    public IterableSequence(Iterable<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return source.iterator();
    }

    @Override
    public Sequence<T> filter(FilterFunction<? super T> filter) {
        // The lambda is itself the new Iterable, so each iterator() call runs the filter again and
        // sees the source as it is at that moment.
        return new IterableSequence<T>(() -> stream().filter(filter::matches).iterator());
    }

    @Override
    public Sequence<T> orderBy(String property, boolean ascending) {
        // nullsFirst puts null keys before all others. reversed flips the whole comparator, so
        // with descending order null keys come last.
        Comparator<T> order = Comparator.comparing(it -> read(it, property), Comparator.nullsFirst(IterableSequence::compareValues));
        // sorted must consume the entire source before it returns the first item, so ordering a
        // large source is not lazy per element.
        return new IterableSequence<T>(() -> stream().sorted(ascending ? order : order.reversed()).iterator());
    }

    @Nullable
    @Override
    public T first() {
        Iterator<T> it = iterator();
        return it.hasNext() ? it.next() : null;
    }

    private Stream<T> stream() {
        return StreamSupport.stream(source.spliterator(), false);
    }

    private static Object read(Object item, String property) {
        // "name" becomes "Name", which is tried as getName and then as isName. An empty property
        // fails at charAt(0) with StringIndexOutOfBoundsException.
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            Method getter;
            try {
                getter = item.getClass().getMethod("get" + suffix);
            } catch (NoSuchMethodException e) {
                getter = item.getClass().getMethod("is" + suffix);
            }
            // Failures from invoke, such as a getter that throws, are
            // ReflectiveOperationExceptions and end up wrapped below.
            return getter.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read property " + property + " of " + item.getClass(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        // Only two integer strings take this path. "9" against "10" compares 9 with 10 and gives a
        // negative result, where plain string order would put "10" first. "09" and "9" compare
        // equal.
        if (a instanceof String && b instanceof String && ((String) a).matches("-?\\d+") && ((String) b).matches("-?\\d+")) {
            return new BigInteger((String) a).compareTo(new BigInteger((String) b));
        }
        // A key that is not Comparable, or two keys of unrelated types, throws ClassCastException
        // in the middle of the sort.
        return ((Comparable) a).compareTo(b);
    }
}
