/*
 * Converts one item of type T into a value of type R through transform.
 */
package jetbrains.jetpass.sequence.impl;

public interface TransformFunction<T, R> {
    R transform(T it);
}
