package jetbrains.jetpass.example

import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.stub.StubHub

/**
 * Starts the stand-in server, connects to it with a registered service's credentials and prints
 * the services it lists.
 */
fun main() {
    StubHub().start(0).use { hub ->
        val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())
        val page = accounts.serviceClient.getServicePage(null, Partial.service(Partial.Service.ID, Partial.Service.NAME))
        println("Services of ${hub.baseUrl()}:")
        page.items.forEach { println("  ${it.id}  ${it.name}") }
    }
}
