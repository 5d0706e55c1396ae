package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.dao.remote.api.util.DataStore

/**
 * A local copy of the remote items of one type, kept up to date by full syncs and by events.
 */
interface RemoteItemStore<I : IdItem> {
    val dataStore: DataStore<I>

    operator fun get(id: String): I?

    /**
     * Replaces the stored items with the ones the server holds now.
     */
    fun sync()

    /**
     * Brings the event's target up to date.
     */
    fun newEvent(event: Event)
}
