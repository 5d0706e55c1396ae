/*
 * Checks small image helpers: decimal rounding, icon size approximation, SVG project icon
 * generation and removal of EXIF data from uploaded images. image encodes a blank 4x4 picture in a
 * given format. The tests then alter those bytes or pass them straight through
 * ImageUtils.cleanupExif and compare what comes back.
 */
package jetbrains.jetpass.core.image

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import jetbrains.jetpass.core.math.round
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ImageTest {
    /**
     * Blank pixels are enough; only the encoding and its metadata matter.
     */
    private fun image(format: String, type: Int = BufferedImage.TYPE_INT_RGB) = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(4, 4, type), format, it)
    }.toByteArray()

    @Test
    fun `rounding, project icons and EXIF clean-up`() {
        // Rounds to two decimals: 1.2367 gives 1.24.
        assertEquals(1.24, 1.2367.round())
        assertEquals(IconGenerator.Size.S48, IconGenerator.Size.approximate(16))

        val icon = String(IconGenerator.generateIcon("jet brains", "Project"))
        // The initials come from the first letters of the two words, uppercased, so "jet brains"
        // gives JB; the text must also hold one of the palette colours.
        assertTrue(icon.startsWith("<svg") && ">JB<" in icon && IconGenerator.colors.any { it in icon })

        // A JPEG with an EXIF segment right after the start-of-image marker.
        val jpeg = image("jpeg")
        val exif = byteArrayOf(-1, -31, 0, 16) + "Exif\u0000\u0000MM\u0000*\u0000\u0000\u0000\u0008".toByteArray()
        // Splices the segment in after the first two bytes of the encoded JPEG.
        val withExif = jpeg.copyOfRange(0, 2) + exif + jpeg.copyOfRange(2, jpeg.size)
        // The content type carries a parameter and the jpg spelling, and the JPEG must still be
        // rewritten without its EXIF.
        val cleaned = ImageUtils.cleanupExif(withExif.inputStream(), "image/jpg; q=1").readBytes()
        assertFalse("Exif" in String(cleaned, Charsets.ISO_8859_1))
        // The cleaned bytes still decode to the same image, 4 pixels wide.
        assertEquals(4, ImageIO.read(cleaned.inputStream()).width)
    }

    @Test
    fun `edge cases`() {
        // This name's lowercase hash is Int.MIN_VALUE.
        assertEquals(Int.MIN_VALUE, "polygenelubricants".hashCode())
        // A blank first argument gives N/A, and the second argument's MIN_VALUE hash must not
        // break icon generation.
        assertTrue(">N/A<" in String(IconGenerator.generateIcon(" ", "polygenelubricants")))

        // Without a usable writer the whole input comes back, not what reading left of it.
        val png = image("png")
        assertArrayEquals(png, ImageUtils.cleanupExif(png.inputStream(), null).readBytes())
        assertArrayEquals(png, ImageUtils.cleanupExif(png.inputStream(), "text/plain").readBytes())
        val text = "not an image".toByteArray()
        // Bytes that are no image come back unchanged.
        assertArrayEquals(text, ImageUtils.cleanupExif(text.inputStream(), "image/png").readBytes())
        // The JPEG writer takes no transparency.
        val transparent = image("png", BufferedImage.TYPE_INT_ARGB)
        assertArrayEquals(transparent, ImageUtils.cleanupExif(transparent.inputStream(), "image/jpeg").readBytes())
    }
}
