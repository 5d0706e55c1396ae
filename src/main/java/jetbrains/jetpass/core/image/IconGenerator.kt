/*
 * Builds icon bytes by putting up to three uppercase letters from the key and a palette color into
 * the placeholders of an SVG template, which is read once from a classpath resource; the color is
 * picked by hashing the lowercased name.
 */
package jetbrains.jetpass.core.image

import kotlin.io.readText
import kotlin.math.abs

object IconGenerator {

    enum class Size(val boxSize: Int) {
        S48(48);

        companion object {
            fun approximate(size: Int) = values().firstOrNull { it.boxSize >= size } ?: Size.values().last()
        }
    }

    val colors = listOf(
            "#00d4db", "#0ed5eb", "#00c4f5", "#18b1f2",
            "#3ce6ad",
            "#d175ff", "#e875ff", "#ff8aff", "#ff8ac8", "#ff70a0",
            "#ffb47a")


    val templateImage: String by lazy {
        this::class.java.getResourceAsStream("project-icon-template.svg")!!.bufferedReader().readText()
    }


    fun generateIcon(key: String, name: String): ByteArray {
        val letters = extractLetters(key)
        val lowerCaseName = name.toLowerCase()

        // abs after % keeps the index inside the palette for negative hash codes, e.g. -13 % 11 =
        // -2 gives index 2.
        return renderImage(letters, colors[abs(lowerCaseName.hashCode() % colors.size)])
    }

    fun renderImage(message: String?, color: String): ByteArray {
        // A blank key yields null here and renders as "N/A".
        val text = message?.filter { s -> s.isLetterOrDigit() } ?: "N/A"

        return templateImage
                .replace("\${key}", text)
                .replace("\${color}", color)
                .toByteArray()
    }


    private fun extractLetters(key: String): String? {
        val parts = key
                .split(" ").filter { !it.isEmpty() }

        return when {
            parts.isEmpty() -> null
            // e.g. "project" gives "PRO", "my new app" gives "MNA".
            parts.size == 1 -> parts.first().toUpperCase().take(3)
            else -> parts.take(3).map { it.first().toUpperCase() }.joinToString("")
        }
    }
}
