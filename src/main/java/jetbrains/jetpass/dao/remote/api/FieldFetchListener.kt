package jetbrains.jetpass.dao.remote.api

/**
 * Hears of every field of an item that is loaded from the server on first read.
 */
interface FieldFetchListener {
    fun fetchRequested(dao: RemoteDAO<*, *, *>, id: String, fieldName: String)
}
