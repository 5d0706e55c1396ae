/*
 * Checks that registering ErrorFilter on the Jersey client builder turns error answers from the
 * stub server into the JAX-RS exception for their status, carrying the server's message. One test
 * drives service, user, raw PUT and import calls to get 404, 401, 405 and 409 answers. The other
 * checks that a failed OAuth token load still reads the server's error body when the response
 * passes through the filter.
 */
package jetbrains.jetpass.client.filter

import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.client.accounts.ImportClient
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.stub.StubHub
import org.glassfish.jersey.client.JerseyClientBuilder
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.ws.rs.NotAllowedException
import javax.ws.rs.NotAuthorizedException
import javax.ws.rs.NotFoundException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity

class ErrorFilterTest {
    private val hub = StubHub().start(0)
    /**
     * The filter is registered on the builder handed to HubClient, so every client made from
     * hubClient goes through it.
     */
    private val hubClient = HubClient.builder(JerseyClientBuilder().register(ErrorFilter::class.java)).build(hub.baseUrl())
    private val accounts = hubClient.getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    @Test
    fun errorResponsesBecomeTypedExceptionsWithTheServersMessage() {
        val missing = assertThrows(NotFoundException::class.java) { accounts.serviceClient.deleteService("missing") }
        assertEquals("No services with id missing", missing.message)
        // The same missing id still reads as null through getService, so callers that map a 404 to
        // null keep working with the filter in place.
        assertNull(accounts.serviceClient.getService("missing", null), "the typed exception keeps the 404 status")

        val users = accounts.rootResource.path("users").path("me").request()
        val wrongToken = assertThrows(NotAuthorizedException::class.java) {
            // A well-formed permanent token that the server does not know gets 401, surfacing as
            // NotAuthorizedException.
            users.header("Authorization", "Bearer " + PermanentToken("alice", "ci", "unknown").encode()).get(String::class.java)
        }
        assertEquals("Unknown permanent token", wrongToken.message)

        val header = accounts.tokenHolder!!.header
        // Reuses the service's own authorization header, so the 405 comes from the method and not
        // from missing credentials.
        val put = accounts.rootResource.path("services").request().header(header.name, header.value)
        val notAllowed = assertThrows(NotAllowedException::class.java) { put.put(Entity.json("{}"), String::class.java) }
        assertEquals("PUT is not allowed on services", notAllowed.message)

        // 409 has no exception of its own; the generic one keeps the status.
        hub.addUser("ann", "pw")
        val imports = ImportClient(accounts.rootResource, accounts.tokenHolder)
        // The import record reuses the login ann, already taken by the user added above, and the
        // merge then refuses it with 409.
        val import = imports.createImport(null, null, """{"users":[{"id":"r1","type":"UserJSON","login":"ann"}]}""".byteInputStream(), null)
        val conflict = assertThrows(WebApplicationException::class.java) { imports.merge(import.id!!) }
        assertEquals(409, conflict.response.status)
        assertTrue(conflict.message!!.endsWith("is not resolved"))
    }

    @Test
    fun tokenErrorReadFromAFilteredResponseKeepsTheServersMessage() {
        val wrongSecret = hubClient.getAccountsClient(hub.serviceId(), "wrong")
        // A wrong secret fails while the token is loaded, before the service call itself; the
        // OAuth error keeps the status and the description.
        val error = assertThrows(OAuth2TokenLoadException::class.java) { wrongSecret.serviceClient.getServicePage(null, null) }.oAuthError
        assertEquals("Unauthorized", error.error)
        assertEquals(401, error.statusCode)
        assertEquals("Invalid client credentials", error.message)
    }
}
