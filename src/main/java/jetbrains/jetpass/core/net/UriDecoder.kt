/*
 * Normalizes newline-separated URI lists: splitting trims each line, strips carriage returns and
 * drops blank lines, and joining rebuilds the list with bare newlines.
 */
package jetbrains.jetpass.core.net

import kotlin.jvm.JvmStatic

object UriDecoder {
    private const val NEW_LINE: String = "\n"
    private const val CARRIAGE_RETURN: Char = '\r'

    @JvmStatic
    fun toString(uris: Iterable<String>) = uris.joinToString(separator = NEW_LINE)

    @JvmStatic
    fun splitAndTrim(uris: String?): List<String> = uris
        ?.splitToSequence(NEW_LINE)
        ?.mapNotNull { trimUrl(it) }
        ?.toList()
        ?: emptyList()

    @JvmStatic
    fun trimUrl(url: String): String? = url.trim().filter { it != CARRIAGE_RETURN }.takeIf { it.isNotEmpty() }

    /**
     * Returns null when no non-blank line remains, for example for input of only spaces and line
     * breaks.
     */
    @JvmStatic
    fun fix(uris: String): String? = splitAndTrim(uris).let(UriDecoder::toString).takeIf { it.isNotEmpty() }
}
