package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.client.resource.RequestValidator

/**
 * Settings of a [RemoteAPI]. Without an executor nothing syncs on its own; without a request
 * validator the API builds one for its client.
 */
class RemoteApiConfig @JvmOverloads constructor(
        val syncInterval: Long,
        val executor: ScheduledExecutor?,
        val requestValidator: RequestValidator? = null
)
