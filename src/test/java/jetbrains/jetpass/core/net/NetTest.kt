/*
 * Checks validation and normalisation of newline-separated URI lists, including blank lines, CR LF
 * endings and null input.
 */
package jetbrains.jetpass.core.net

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NetTest {
    @Test
    fun `URI lists are validated and normalised`() {
        val uris = " http://my_host:8080/cb \r\n\n https://example.com/x\n"
        assertTrue(isValidURLs(uris))
        // fix trims each entry, drops blank lines and joins with \n; an underscore in the host is
        // accepted.
        assertEquals("http://my_host:8080/cb\nhttps://example.com/x", UriDecoder.fix(uris))
        assertEquals(listOf("a", "b"), UriDecoder.splitAndTrim("a\r\n\nb"))
    }

    @Test
    fun `rejections and empty input`() {
        assertFalse(isValidURLs("http://a.com\nhttp://bad host/"))
        // A custom scheme passes as a URI but not as a URL.
        assertTrue(isValidURIs("custom-app://callback"))
        assertFalse(isValidURLs("custom-app://callback"))
        // null counts as valid, while a list of only blanks fixes to null.
        assertTrue(isValidURLs(null))
        assertNull(UriDecoder.fix(" \r\n "))
    }
}
