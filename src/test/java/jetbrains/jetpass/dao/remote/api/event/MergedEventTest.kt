/*
 * Checks how MergedEvent combines two events on the same target. It checks which type each pair of
 * types yields, and which id, changes and timestamps the merged event keeps. The helper builds
 * each event with a fixed target and a timestamp on the given day of January 2020.
 */
package jetbrains.jetpass.dao.remote.api.event

import java.util.GregorianCalendar

import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.rest.dto.ChangeJSON
import jetbrains.jetpass.rest.dto.EventJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class MergedEventTest {
    /**
     * Changes holds one ChangeJSON only when a field name is given and is empty otherwise. The
     * erase timestamp is set only when eraseDay is given, so a merge without one can be checked
     * for null.
     */
    private fun event(id: String, type: Event.Type, changed: String? = null, day: Int = 1, eraseDay: Int? = null) = EventJSON().apply {
        this.id = id
        targetId = "target"
        targetType = "User"
        this.type = type.getName()
        changes = listOfNotNull(changed?.let { ChangeJSON().apply { fieldName = it } })
        timestamp = GregorianCalendar(2020, 0, day)
        eraseTimestamp = eraseDay?.let { GregorianCalendar(2020, 0, it) }
    }

    @Test
    fun typeOfTheMergedPair() {
        val c = Event.Type.CREATE
        val u = Event.Type.UPDATE
        val r = Event.Type.REMOVE
        // Keys are (first argument, second argument) type pairs. REMOVE on either side wins.
        // Otherwise CREATE on either side wins. Only two UPDATEs stay an UPDATE.
        val expected = mapOf(
                (u to c) to c, (u to u) to u, (u to r) to r,
                (r to c) to r, (r to u) to r, (r to r) to r,
                (c to u) to c, (c to r) to r, (c to c) to c)
        for ((pair, result) in expected) {
            assertEquals(result.getName(), MergedEvent(event("1", pair.first), event("2", pair.second)).type, "$pair")
        }
    }

    @Test
    fun identityFromTheEarlierChangesOfBothLaterTimestamps() {
        // The inner merge has days 3 and 2, with an erase on day 5, and the outer merge adds day
        // 4. The id comes from the first argument, and the changes concatenate in argument order.
        // The timestamp is the latest of 3, 2 and 4. The day-5 erase survives, though the outer
        // second event has none.
        val merged = MergedEvent(MergedEvent(event("1", Event.Type.UPDATE, "name", 3), event("2", Event.Type.UPDATE, "teams", 2, eraseDay = 5)),
                event("3", Event.Type.UPDATE, "email", 4))
        assertEquals("1", merged.id)
        assertEquals("target", merged.targetId)
        assertEquals(listOf("name", "teams", "email"), merged.changes.map { it.fieldName })
        assertEquals(GregorianCalendar(2020, 0, 4), merged.timestamp)
        assertEquals(GregorianCalendar(2020, 0, 5), merged.eraseTimestamp)
        assertNull(MergedEvent(event("1", Event.Type.UPDATE), event("2", Event.Type.UPDATE)).eraseTimestamp)
    }
}
