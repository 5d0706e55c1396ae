package jetbrains.jetpass.sequence;

import jetbrains.jetpass.sequence.impl.FilterFunction;

import org.jetbrains.annotations.Nullable;

/**
 * A lazy sequence of items: each operation returns a view that reads the source again whenever it
 * is iterated.
 */
public interface Sequence<T> extends Iterable<T> {
    /**
     * A member, so a Kotlin lambda gets a sequence back rather than a list.
     */
    Sequence<T> filter(FilterFunction<? super T> filter);

    /**
     * Orders by the property read through its getter (getX or isX). Strings of digits compare as
     * numbers, so "9" comes before "10"; null values come first in ascending order.
     */
    Sequence<T> orderBy(String property, boolean ascending);

    /**
     * Returns null when the sequence is empty.
     */
    @Nullable
    T first();
}
