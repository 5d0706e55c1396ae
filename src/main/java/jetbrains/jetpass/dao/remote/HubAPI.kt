package jetbrains.jetpass.dao.remote

/**
 * Defaults of the remote view of a Hub.
 */
object HubAPI {
    /**
     * Milliseconds between two syncs of the remote stores.
     */
    const val DEFAULT_SYNC_INTERVAL: Long = 60000L
}
