/*
 * Encodes an item as a reference to its store and its packed id, and decodes it by looking that id
 * up again in the same store. The store is found from the interfaces that the item's own class
 * implements, in declared order.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.RemoteItemStore
import jetbrains.jetpass.dao.remote.api.RemoteItemStoreContainer
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

class RemoteDynamicItemWrapper<I : IdItem>(private val storeContainer: RemoteItemStoreContainer) : RemoteValueWrapper<I> {
    private data class Ref<I : IdItem>(val store: RemoteItemStore<I>, val id: PackedID)

    /**
     * The value must be a Ref made by encode or null, or the cast fails.
     */
    override fun decode(value: Any?): I? = (value as Ref<I>?)?.run { store.get(id.toString()) }

    override fun encode(value: I?): Any? {
        return value?.run {
            // An item with no matching store encodes to null, the same as a null item.
            findStore(javaClass)?.let { Ref(it, PackedID(id)) }
        }
    }

    private fun findStore(clazz: Class<*>): RemoteItemStore<I>? {
        return clazz.interfaces.asSequence().mapNotNull { storeContainer.getRemoteDataStore(it as Class<I>) }.firstOrNull()
    }
}
