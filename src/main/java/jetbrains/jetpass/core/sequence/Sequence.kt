/*
 * Makes the shared sequence types reachable from this package under the same names.
 */
package jetbrains.jetpass.core.sequence

typealias Sequence<T> = jetbrains.jetpass.sequence.Sequence<T>

typealias IterableSequence<T> = jetbrains.jetpass.sequence.impl.IterableSequence<T>
