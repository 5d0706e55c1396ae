/*
 * Holds items keyed by PackedID in a map guarded by a read-write lock, with an atomic version
 * counter that readers can compare to detect changes. Lookups and the allData view take the read
 * lock, while set, remove and merge take the write lock. set and remove raise the version only
 * when an existing entry is replaced or removed, and merge always raises it.
 */
package jetbrains.jetpass.dao.remote.api

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.core.sequence.IterableSequence
import jetbrains.jetpass.core.sequence.Sequence
import jetbrains.jetpass.dao.remote.api.util.DataStore
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

import mu.KLogging

class RemoteDataStore<I : IdItem> : DataStore<I> {

    companion object : KLogging()

    override val version: Long
        get() = _version.get()

    /**
     * Starts at 0. Adding a new id leaves it unchanged; only replacing, removing or merging raises
     * it.
     */
    private val _version = AtomicLong(0L)
    private val data = HashMap<PackedID, I>()
    private val lock = ReentrantReadWriteLock()

    override fun get(id: PackedID): I? = lock.read { data[id] }

    /**
     * Keys are copied under the read lock, but items are fetched lazily as the sequence is
     * iterated, each through get with its own read lock. Ids removed in the meantime are dropped
     * by mapNotNull, and a debug line is logged once the version has moved past its value at the
     * time the property was read.
     */
    val allData: Sequence<I>
        get() = lock.read {
            val startVersion = version
            IterableSequence(data.keys.toList().asSequence().mapNotNull {
                if (version > startVersion) {
                    logger.debug { "Version changed for item with id: $it" }
                }
                get(it)
            }.asIterable())
        }

    /**
     * Returns true only if an entry existed, and only then advances the version.
     */
    fun remove(itemId: PackedID) = lock.write {
        data.remove(itemId).also { removed ->
            if (removed != null) {
                _version.incrementAndGet()
            }
        } != null
    }

    /**
     * Returns true when an existing item was replaced. For example, the first set of an id returns
     * false and leaves the version unchanged, while a second set of the same id returns true and
     * raises the version by one.
     */
    fun set(itemId: PackedID, item: I) = lock.write {
        data.put(itemId, item).also { oldValue ->
            if (oldValue != null) {
                _version.incrementAndGet()
            }
        } != null
    }

    /**
     * Replaces this store's contents with a copy of that store's contents. The copy is taken under
     * that store's lock before this store's lock is taken, so the two are never held together.
     */
    fun merge(that: RemoteDataStore<I>) {
        val copy = that.lock.read { HashMap(that.data) }
        lock.write {
            // The version rises by exactly one per merge, even when the contents end up identical.
            _version.incrementAndGet()
            data.clear()
            data.putAll(copy)
        }
    }
}
