/*
 * Decides for each item whether filter keeps it: matches returns true to keep.
 */
package jetbrains.jetpass.sequence.impl;

public interface FilterFunction<T> {
    boolean matches(T it);
}
