/*
 * Extends ByteArrayOutputStream so a ByteBuffer's remaining bytes are appended straight into the
 * backing array, and that array is handed out without copying, so readers must bound it by size().
 */
package jetbrains.jetpass.core.image

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Arrays

class LightByteArrayOutputStream : ByteArrayOutputStream() {
    fun write(buffer: ByteBuffer): Int {
        val bufferLen = buffer.remaining()
        if (bufferLen > 0) {
            val newCount = count + bufferLen
            if (newCount > buf.size) {
                // Grows to twice the capacity or to the exact need, whichever is larger: a 32-byte
                // array holding 30 bytes, given 10 more, grows to 64.
                buf = Arrays.copyOf(buf, Math.max(buf.size shl 1, newCount))
            }
            buffer.get(buf, count, bufferLen)
            count = newCount
        }
        return bufferLen
    }

    // Returns the backing buffer without copying; only the first size() bytes are valid.
    override fun toByteArray(): ByteArray {
        return buf
    }

    override fun size(): Int {
        return count
    }

}
