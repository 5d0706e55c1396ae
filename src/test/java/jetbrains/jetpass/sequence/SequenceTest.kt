/*
 * Checks the Sequence extensions over an IterableSequence: numeric ordering by a named field, null
 * from first on an empty sequence, and a filter that reads its source only when iterated.
 */
package jetbrains.jetpass.sequence

import jetbrains.jetpass.core.sequence.IterableSequence
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SequenceTest {
    class Item(val id: String)

    @Test
    fun `orderBy reads ids as numbers, first is null when empty, filter stays a lazy sequence`() {
        val source = mutableListOf(Item("9"), Item("10"), Item("2"))
        val all: Sequence<Item> = IterableSequence(source.asSequence().asIterable())

        assertEquals("10", all.orderBy("id", false).first()?.id)
        /**
         * As text, "9" would sort after "10", so the ascending order 2, 9, 10 shows the ids are
         * compared as numbers.
         */
        assertEquals(listOf("2", "9", "10"), all.orderBy("id", true).map { it.id })

        val filtered: Sequence<Item> = all.filter { it.id != "9" }
        /**
         * This item is added after the filter was built yet appears in the result, so the filter
         * re-reads the source list.
         */
        source.add(Item("11"))
        assertEquals(listOf("10", "2", "11"), filtered.map { it.id })
        assertNull(all.filter { false }.first())
    }
}
