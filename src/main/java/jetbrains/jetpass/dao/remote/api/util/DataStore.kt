package jetbrains.jetpass.dao.remote.api.util

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

/**
 * Items by id. The version grows whenever stored items change.
 */
interface DataStore<I : IdItem> {
    val version: Long

    operator fun get(id: PackedID): I?
}
