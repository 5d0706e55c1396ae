package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem

/**
 * Finds the store of an item type, by the type or by its simple name.
 */
interface RemoteItemStoreContainer {
    fun <I : IdItem> getRemoteDataStore(type: Class<I>): RemoteItemStore<I>?

    fun <I : IdItem> getRemoteDataStore(type: String): RemoteItemStore<I>?
}
