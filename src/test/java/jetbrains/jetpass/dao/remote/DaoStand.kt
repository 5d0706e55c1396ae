package jetbrains.jetpass.dao.remote

import com.fasterxml.jackson.databind.node.ObjectNode
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.dao.remote.api.RemoteAPI
import jetbrains.jetpass.dao.remote.api.RemoteApiConfig
import jetbrains.jetpass.stub.StubHub

/**
 * A stand-in server and an accounts client of its registered service.
 */
class DaoStand : AutoCloseable {
    val hub: StubHub = StubHub().start(0)
    val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    fun add(collection: String, json: String): String = hub.store().create(collection, hub.json(json)).get("id").asText()

    fun item(collection: String, id: String): ObjectNode = hub.store().get(collection, id)

    /** An API acting for a new user with this login, rather than for the service. */
    fun userApi(login: String): RemoteAPI {
        hub.addUser(login, "secret")
        val hubClient = HubClient.builder().build(hub.baseUrl())
        val flow = hubClient.oAuthClient.resourceOwnerFlow(hub.serviceId(), hub.serviceSecret(), login, "secret", listOf(StubHub.HUB_ID))
        return RemoteAPI.create(hubClient.getAccountsClient(flow)).apply { syncNow() }
    }

    fun api(config: RemoteApiConfig? = null): RemoteAPI =
        (if (config == null) RemoteAPI.create(accounts) else RemoteAPI(accounts, config)).apply { syncNow() }

    override fun close() = hub.stop()
}
