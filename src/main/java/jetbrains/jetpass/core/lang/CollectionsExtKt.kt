/*
 * Concatenates non-null iterables, tests membership null-tolerantly, and batches sequences into
 * lists.
 */
package jetbrains.jetpass.core.lang

import kotlin.collections.contains as collectionContains

fun <T> joinNotNull(vararg iterables: Iterable<T>?): Iterable<T> {
    return iterables.filterNotNull().flatten()
}

fun <T> Iterable<T>.contains(item: T?): Boolean = item != null && collectionContains(item)

fun <T> Sequence<T>.chunked(size: Int): Sequence<List<T>> {
    // The source iterator is shared by every iterator of the resulting sequence
    val source = iterator()
    return object : Sequence<List<T>> {
        override fun iterator(): Iterator<List<T>> = object : AbstractIterator<List<T>>() {
            override fun computeNext() {
                if (!source.hasNext()) return done()
                // Each chunk takes up to size elements from the shared iterator, so five elements
                // with size 2 give lists of 2, 2 and 1.
                setNext(source.asSequence().take(size).toList())
            }
        }
    }
}
