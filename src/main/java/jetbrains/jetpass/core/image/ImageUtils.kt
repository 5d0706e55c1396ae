package jetbrains.jetpass.core.image

import java.io.ByteArrayInputStream
import java.io.InputStream
import javax.imageio.ImageIO
import mu.KLogging

object ImageUtils : KLogging() {

    fun cleanupExif(dataInputStream: InputStream, mimeType: String?): InputStream {
        val input = dataInputStream.buffered().apply { mark(Int.MAX_VALUE) }
        return try {
            val fixedMimeType = fixMimeType(mimeType)
            val imageWriterFormat = imageWriterFormat(fixedMimeType)

            // ImageIO.read keeps only pixels, so re-encoding drops EXIF; an unknown format yields
            // null, and writing it throws into the catch, as does an image no writer can take.
            val image = ImageIO.read(input)

            val out = LightByteArrayOutputStream()
            check(ImageIO.write(image, imageWriterFormat, out)) { "No $imageWriterFormat writer for this image" }

            // the backing buffer is larger than the written data, so only the first size() bytes are read
            ByteArrayInputStream(out.toByteArray(), 0, out.size())
        } catch (ex: Exception) {
            logger.warn("Failed to strip jpeg image of exif tags, leaving it as is", ex)

            input.apply { reset() }
        }
    }

    /**
     * Returns null for a null or empty type or when no writer exists; only the first writer is
     * used, then disposed.
     */
    fun imageWriterFormat(mimeType: String?): String? {
        var writerFormatName: String? = null

        if (mimeType != null && mimeType.isNotEmpty()) {
            val imageWriters = ImageIO.getImageWritersByMIMEType(mimeType)

            if (imageWriters.hasNext()) {
                val imageWriter = imageWriters.next()

                val formatNames = imageWriter.originatingProvider.formatNames

                if (formatNames.isNotEmpty()) {
                    writerFormatName = formatNames[0]
                }

                imageWriter.dispose()
            }
        }

        return writerFormatName
    }

    fun fixMimeType(mimeType: String?): String? {
        // For example, "image/jpg; q=1" becomes "image/jpeg", a type ImageIO has writers for.
        return stripMimeTypeSubHeaders(mimeType)?.replace("image/jpg", "image/jpeg")
    }


    private fun stripMimeTypeSubHeaders(mimeType: String?): String? {
        if (mimeType == null || mimeType.isEmpty()) {
            return mimeType
        }

        val index = mimeType.indexOf(';')

        return if (index < 0) {
            mimeType
        } else {
            mimeType.substring(0, index)
        }
    }


}
