/*
 * Generates random strings over fixed letter or letter-and-digit alphabets and normalizes blank
 * strings to null.
 */
package jetbrains.jetpass.core.lang

import java.util.Random
import jetbrains.jetpass.core.security.SecureRandomSingleton
import kotlin.streams.asSequence

object StringUtils {
    private val UNSECURE_RANDOM = Random()
    private const val SOURCE_ALPHABETIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    private const val SOURCE_ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"

    fun randomAlphabetic(count: Int): String = random(count, SOURCE_ALPHABETIC, UNSECURE_RANDOM)

    fun randomAlphanumeric(count: Int): String = random(count, SOURCE_ALPHANUMERIC, UNSECURE_RANDOM)

    fun secureRandomAlphanumeric(count: Int): String = random(count, SOURCE_ALPHANUMERIC, SecureRandomSingleton.get())

    /**
     * Draws count indices uniformly from 0 until the alphabet length and maps each to its
     * character; a negative count makes ints throw IllegalArgumentException.
     */
    private fun random(count: Int, source: String, generator: Random) =
            generator.ints(count.toLong(), 0, source.length).asSequence().map { source[it] }.joinToString("")

    /**
     * Whitespace-only input, e.g. "  ", trims to empty and returns null.
     */
    fun trimToNull(string: String?) = string?.trim().let { if (it.isNullOrEmpty()) null else it }
}
