/*
 * Keeps an item id compactly: a string laid out as 8-4-4-4-12 hex digits with dashes is held as
 * two longs, and any other string is held as is. The invoke factory picks the form, and toString
 * turns either one back into text.
 */
package jetbrains.jetpass.dao.remote.api.util.packed

import java.util.UUID

sealed class PackedID {

    private data class S(val id: String) : PackedID() {
        override fun toString(): String = id
    }

    private data class U(val mostSigBits: Long, val leastSigBits: Long) : PackedID() {
        /**
         * Java's UUID prints lowercase hex, so an id given in upper case comes back in lower case.
         */
        override fun toString(): String = UUID(mostSigBits, leastSigBits).toString()
    }

    companion object {
        private const val PATTERN = "00000000-0000-0000-0000-000000000000"
        operator fun invoke(id: String): PackedID = if (id.isUUID()) {
            UUID.fromString(id).let {
                U(it.mostSignificantBits, it.leastSignificantBits)
            }
        } else S(id)

        // '-' must match literally, '0' stands for any hex digit
        private fun String.isUUID(): Boolean {
            // Checking the length first keeps PATTERN[i] in range inside the loop.
            if (length != PATTERN.length) return false
            for (i in indices) {
                val patternChar = PATTERN[i]
                val idChar = get(i)
                when (patternChar) {
                    '-' -> if (idChar != '-') return false
                    '0' -> if ((idChar !in '0'..'9') && (idChar !in 'a'..'f') && (idChar !in 'A'..'F')) return false
                }
            }
            return true
        }
    }
}
