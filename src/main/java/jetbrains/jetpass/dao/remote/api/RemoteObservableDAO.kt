package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.api.Listener

/**
 * A store whose listeners hear of the events the syncs apply to it.
 */
interface RemoteObservableDAO<I : IdItem> {
    val listeners: List<Listener<I>>

    fun addListener(listener: Listener<I>)

    fun removeListener(listener: Listener<I>)
}
