/*
 * Helpers for closing resources as one, unchecked casts, and conditional chaining of transforms.
 */
package jetbrains.jetpass.core.lang

import java.io.Closeable

fun compose(vararg resources: Closeable, safe: Boolean = false): Closeable = Closeable {
    resources.forEach {
        try {
            it.close()
        } catch (ex: Exception) {
            // Resources close in the given order; when safe is false the first exception stops the
            // loop, so later resources stay open.
            if (!safe) throw ex
        }
    }
}

fun <T> Any?.asInstanceOf(): T = this as T

fun <T> T.chainIf(condition: Boolean, body: (T) -> T) = if (condition) body(this) else this

fun <T, R> T.chainIfNotNull(value: R?, body: (T, R) -> T): T {
    if (value != null) {
        return body(this, value)
    } else {
        return this
    }
}
