/*
 * Unit tests of RemoteDataStore alone, with no server, using a small Item holding just an id.
 * version stays put on first inserts and grows by one for each replacement, removal or merge.
 * merge replaces the whole content with the other store's, and allData leaves out items removed
 * after it was taken. A final check runs merges in both directions at once on two threads and
 * requires both to end.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.Alias
import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.concurrent.thread

class RemoteDataStoreTest {
    /**
     * The smallest IdItem, with only an id and no aliases.
     */
    private class Item(private val id: String) : IdItem {
        override fun getId() = id
        override fun getAliasIds() = emptyList<String>()
        override fun getAliases() = emptyList<Alias>()
    }

    @Test
    fun versionGrowsOnReplacementAndRemovalButNotOnFirstInsert() {
        val store = RemoteDataStore<IdItem>()
        // set returns true only when it replaces an existing entry; a first insert gives false and
        // leaves version at 0.
        assertFalse(store.set(PackedID("a"), Item("a")))
        assertEquals(0L, store.version)
        val replacement = Item("a")
        assertTrue(store.set(PackedID("a"), replacement))
        assertEquals(1L, store.version)
        assertSame(replacement, store[PackedID("a")])
        // Removing a missing key gives false and leaves version at 1.
        assertFalse(store.remove(PackedID("missing")))
        assertEquals(1L, store.version)
        assertTrue(store.remove(PackedID("a")))
        assertEquals(2L, store.version)
        assertNull(store[PackedID("a")])
    }

    @Test
    fun mergeReplacesTheWholeContentAndAllDataSkipsItemsRemovedMeanwhile() {
        val store = RemoteDataStore<IdItem>()
        store.set(PackedID("a"), Item("a"))
        store.set(PackedID("b"), Item("b"))
        val fresh = RemoteDataStore<IdItem>()
        val b = Item("b")
        fresh.set(PackedID("b"), b)
        fresh.set(PackedID("c"), Item("c"))
        // Content becomes exactly fresh's, a dropped and c added, while version rises by one for
        // the whole merge, from 0 to 1.
        store.merge(fresh)
        assertEquals(1L, store.version)
        assertNull(store[PackedID("a")])
        assertSame(b, store[PackedID("b")])

        // Taken while c is present; reading it after c's removal yields only b.
        val all = store.allData
        store.remove(PackedID("c"))
        assertEquals(listOf("b"), all.map { it.id })

        // Stores merged into each other at once on two threads both finish.
        val merges = listOf(store to fresh, fresh to store).map { (into, from) -> thread(isDaemon = true) { repeat(20000) { into.merge(from) } } }
        // Waits at most 10 s per thread; a thread still alive afterwards means the merges did not
        // finish.
        merges.forEach { it.join(10000) }
        assertFalse(merges.any { it.isAlive })
    }
}
