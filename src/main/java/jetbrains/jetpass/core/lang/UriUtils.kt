/*
 * Parses strings into URL or server-authority URI objects, returning null instead of throwing on
 * any parse failure.
 */
package jetbrains.jetpass.core.lang

import java.net.URI
import java.net.URL

object UriUtils {
    fun toUrlOrNull(string: String): URL? = try {
        URI(string).toURL()
    } catch (e: Exception) {
        null
    }

    fun toServerAuthorityUriOrNull(string: String): URI? = try {
        URI(string).parseServerAuthority()
    } catch (e: Exception) {
        null
    }
}
