package jetbrains.jetpass.dao.api.permissionCache

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Gives back one shared instance for all equal strings. Entries are weak, so a string disappears
 * from the pool once no caller holds it.
 */
class StringInterner {
    private val pool = WeakHashMap<String, WeakReference<String>>()

    @Synchronized
    fun intern(value: String): String {
        val existing = pool[value]?.get()
        if (existing != null) {
            return existing
        }
        pool[value] = WeakReference(value)
        return value
    }
}
