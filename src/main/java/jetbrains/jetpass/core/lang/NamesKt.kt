/*
 * Derives property-style names from getter method names, for both reflective Java methods and
 * Kotlin functions.
 */
package jetbrains.jetpass.core.lang

import java.lang.reflect.Method
import kotlin.reflect.KFunction

val KFunction<*>.strippedName: String get() = name.strippedName

val Method.strippedName: String get() = name.strippedName

private val String.strippedName: String get() = removePrefix("get").removePrefix("is").let { propertyName ->
    var isReadingLeadingAbbreviation = true
    propertyName.asSequence().mapIndexed { i, c ->
        isReadingLeadingAbbreviation = isReadingLeadingAbbreviation
                && Character.isUpperCase(c)
                && (i == 0 || propertyName.getOrNull(i + 1)?.let { Character.isUpperCase(it) } ?: true)
        // Lowercases the leading run of capitals except the last one before a lowercase letter,
        // e.g. getURLPath becomes URLPath and then urlPath, and getName becomes name.
        if (isReadingLeadingAbbreviation) Character.toLowerCase(c) else c
    }.joinToString("")
}
