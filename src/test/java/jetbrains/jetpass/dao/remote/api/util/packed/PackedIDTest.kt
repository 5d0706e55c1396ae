/*
 * Checks PackedID on UUID-shaped strings and on other strings. Both kinds round-trip through
 * toString and compare by value, but only the UUID form ignores hex case.
 */
package jetbrains.jetpass.dao.remote.api.util.packed

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class PackedIDTest {
    @Test
    fun uuidIdsArePackedAndComparedByValue() {
        val id = "0f8fad5b-d9cb-469f-a165-70867728950e"
        assertEquals(id, PackedID(id).toString())
        assertEquals(PackedID(id), PackedID(id))
        assertEquals(PackedID(id).hashCode(), PackedID(id).hashCode())
        // packed as two longs, so the hex case is lost
        assertEquals(PackedID(id), PackedID(id.uppercase()))
        assertEquals(id, PackedID(id.uppercase()).toString())
        assertNotEquals(PackedID(id), PackedID("0f8fad5b-d9cb-469f-a165-70867728950f"))
    }

    @Test
    fun otherIdsAreKeptAsTheyAre() {
        // These are near misses of the UUID form: too-short groups, a non-hex digit, a misplaced
        // dash and an extra digit. Each is kept verbatim.
        for (id in listOf("0-0-0-0-0", "42", "0F8FAD5B-D9CB-469F-A165-70867728950Z", "0f8fad5bd-9cb-469f-a165-70867728950e", "0f8fad5b-d9cb-469f-a165-70867728950ee")) {
            assertEquals(id, PackedID(id).toString())
            assertEquals(PackedID(id), PackedID(id))
        }
        // Strings that are not packed compare case-sensitively, unlike packed UUIDs.
        assertNotEquals(PackedID("ab"), PackedID("AB"))
    }
}
