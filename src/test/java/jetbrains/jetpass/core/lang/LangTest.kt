/*
 * Covers small language helpers: argument checks that report property names, sequence joins,
 * conditional chaining, method name stripping, random strings, Try, URI parsing and composed
 * Closeables. One test feeds valid input and checks results. The other feeds invalid input and
 * checks rejections, null answers and the order in which closeables run.
 */
package jetbrains.jetpass.core.lang

import java.io.Closeable
import java.io.IOException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class LangTest {
    /**
     * Declared only so strippedName has get and is method names to work on.
     */
    interface Api {
        fun getURLPath(): String
        fun getURI(): String
        fun isEnabled(): Boolean
    }

    private val limit = 3
    private val missing: String? = null

    @Test
    fun `language helpers`() {
        requirePositive(::limit)
        assertEquals(listOf(1, 2, 3), joinNotNull(listOf(1), null, listOf(2, 3)).toList())
        assertEquals(listOf(listOf(1, 2), listOf(3)), sequenceOf(1, 2, 3).chunked(2).toList())
        // 3 is doubled to 6, the false branch is skipped, and the null argument leaves 6
        // untouched.
        assertEquals(6, 3.chainIf(true) { it * 2 }.chainIf(false) { 0 }.chainIfNotNull(null as Int?) { _, _ -> 0 })
        assertEquals("x", "x".asInstanceOf<CharSequence>())
        // Strips the get or is prefix and lowers the leading capitals: getURLPath gives urlPath,
        // getURI gives uri and isEnabled gives enabled, for both Kotlin function references and
        // Java Methods.
        assertEquals("urlPath", Api::getURLPath.strippedName)
        assertEquals("uri", Api::getURI.strippedName)
        assertEquals("enabled", Api::class.java.getMethod("isEnabled").strippedName)
        assertTrue(StringUtils.secureRandomAlphanumeric(20).all { it.isLetterOrDigit() })
        assertEquals(5, StringUtils.randomAlphabetic(5).length)
        assertEquals("a", StringUtils.trimToNull(" a "))
        assertEquals(2, Try.compute { 2 }.get())
        assertEquals("http://h:80/p", UriUtils.toUrlOrNull("http://h:80/p").toString())
    }

    @Test
    fun `failures and rejections`() {
        // The message takes the property name and its current value.
        assertEquals("Argument limit has illegal value [3]",
                assertThrows<IllegalArgumentException> { requireProp(::limit) { it > 5 } }.message)
        assertThrows<IllegalArgumentException> { requirePropNotNull(::missing) }
        assertThrows<IllegalArgumentException> { requirePositiveOrZero(-1, "n") }
        assertFalse(sequenceOf(1, null).asIterable().contains(null))

        val closed = mutableListOf<Int>()
        val failing = Closeable { closed += 1; throw IOException("first") }
        // With safe = true, the IOException from the first closeable is swallowed and the second
        // still runs, so closed gets 1 and then 2.
        compose(failing, Closeable { closed += 2 }, safe = true).close()
        // Without safe, the first failure propagates and the second closeable never runs, so 3
        // never appears.
        assertThrows<IOException> { compose(failing, Closeable { closed += 3 }).close() }
        assertEquals(listOf(1, 2, 1), closed)

        val error = IllegalStateException("boom")
        // get rethrows the very exception that was captured, not a wrapper.
        assertEquals(error, assertThrows<IllegalStateException> { Try.compute { throw error }.get() })
        assertNull(StringUtils.trimToNull("  "))
        assertNull(UriUtils.toUrlOrNull("relative/path"))
        // A space in the host makes the authority invalid.
        assertNull(UriUtils.toServerAuthorityUriOrNull("http://bad host/"))
    }
}
