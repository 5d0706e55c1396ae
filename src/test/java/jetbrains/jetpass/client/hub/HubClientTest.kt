/*
 * Checks how HubClient is configured and how it hands out accounts clients, against a fresh stub
 * server per test. A response filter registered on the Jersey builder records headers from each
 * request. This lets the first test read the API version and bearer token the client actually
 * sent. The second test covers an accounts client with no token, one with blank credentials and
 * one built from a token flow obtained from the OAuth client.
 */
package jetbrains.jetpass.client.hub

import com.intellij.hub.auth.oauth2.token.AccessToken
import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.stub.StubHub
import org.glassfish.jersey.client.JerseyClientBuilder
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.CopyOnWriteArrayList
import javax.ws.rs.NotAuthorizedException
import javax.ws.rs.client.ClientResponseFilter

class HubClientTest {
    private val hub = StubHub().start(0)

    @AfterEach
    fun stop() = hub.stop()

    @Test
    fun connectsWithServiceCredentialsAndSendsTheApiVersion() {
        // Filled by the filter below with one entry per answered request; last() gives the most
        // recent one.
        val sent = CopyOnWriteArrayList<Map<String, String?>>()
        val builder = JerseyClientBuilder().register(ClientResponseFilter { request, _ ->
            sent.add(mapOf("version" to request.getHeaderString("Hub-API-Version"), "auth" to request.getHeaderString("Authorization")))
        })
        val hubClient = HubClient.builder(builder).apiVersion(APIVersion.ORGANIZATION_ROLES)
                .connectTimeout(5000).readTimeout(5000).build(hub.baseUrl() + "/")
        assertEquals(hub.baseUrl() + "/", hubClient.getBaseUrl())
        assertEquals(hub.baseUrl() + "/", hubClient.getURLBuilder().baseUrl)

        val accounts = hubClient.getAccountsClient(hub.serviceId(), hub.serviceSecret())
        assertEquals(hub.serviceId(), accounts.clientServiceId)
        val services = accounts.serviceClient.getServicePage(null, Partial.service(Partial.Service.ID, Partial.Service.NAME)).items
        assertEquals(setOf(StubHub.HUB_ID, hub.serviceId()), services.map { it.id }.toSet())

        // The last recorded request is the service listing just made.
        val call = sent.last()
        assertEquals(APIVersion.ORGANIZATION_ROLES.toString(), call["version"])
        val token = AccessToken.decodeHeader(call["auth"]!!)
        assertEquals(hub.serviceId(), token.data.client)
        // The token's scope holds the hub id even though no scope was asked for here.
        assertTrue(StubHub.HUB_ID in token.data.scope, "the hub scope is added")
    }

    @Test
    fun accountsClientWithoutOrWithAGivenTokenHolder() {
        val hubClient = HubClient.builder().build(hub.baseUrl())
        val anonymous = hubClient.getAccountsClient()
        assertNull(anonymous.tokenHolder)
        // Without a token holder, requests carry no credentials and the stub answers 401.
        assertThrows(NotAuthorizedException::class.java) { anonymous.serviceClient.getServicePage(null, null) }
        // An empty service id also gives no token holder, whatever the secret.
        assertNull(hubClient.getAccountsClient("", "ignored").tokenHolder)

        val flow = hubClient.oAuthClient.clientFlow(hub.serviceId(), hub.serviceSecret(), listOf(StubHub.HUB_ID))
        val accounts = hubClient.getAccountsClient(flow)
        assertEquals(hub.serviceId(), accounts.serviceClient.getService(hub.serviceId(), null)!!.id)
        // A missing service reads as null rather than as an exception.
        assertNull(accounts.serviceClient.getService("missing", null))
    }
}
