/*
 * Tests RequestValidator, which turns an Authorization header into a user id. It runs against a
 * stub server, an accounts client for the service, and a PermanentTokenCache built on that client.
 * Bearer access tokens are minted directly by the stub with a chosen lifetime and scope. Permanent
 * tokens are made through the client and looked up through the cache, and the stub's request count
 * on the token info endpoint shows when the cache is bypassed. Cases cover scope, expiry, a forged
 * signature, key rotation, basic credentials, a missing header and cache invalidation.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.InvalidTokenScopeException
import com.intellij.hub.auth.InvalidTokenSignatureException
import com.intellij.hub.auth.TokenExpiredException
import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.oauth2.token.AccessTokenData
import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.time.Duration

class RequestValidatorTest {
    private val hub = StubHub().start(0)
    private val client = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret(), hub.serviceId())
    private val cache = PermanentTokenCache.Builder.cached(client)
    private val validator = RequestValidator(client, cache)
    private val aliceId = hub.addUser("alice", "secret")

    @AfterEach
    fun stop() = hub.stop()

    /**
     * By default, a token valid for one hour whose scope is just the service; tests override ttl
     * or scope so that only one check fails at a time.
     */
    private fun bearer(ttl: Duration = Duration.ofHours(1), vararg scope: String = arrayOf(hub.serviceId())) =
            "Bearer " + hub.oauth().accessToken(hub.serviceId(), aliceId, ttl, *scope)

    @Test
    fun bearerTokensAreCheckedForScopeExpiryAndSignature() {
        assertEquals(aliceId, validator.getUserId(bearer()))
        assertThrows(InvalidTokenScopeException::class.java) { validator.getUserId(bearer(scope = arrayOf(StubHub.HUB_ID))) }
        assertThrows(TokenExpiredException::class.java) { validator.getUserId(bearer(Duration.ofSeconds(-1))) }

        val token = AccessToken.decodeHeader(bearer())
        val data = token.data
        // Keeps the version, expiry, client, scope and old signature but swaps the user for the
        // guest, so only the signature check can fail.
        val forged = AccessToken(token.version, AccessTokenData(data.expiration, data.client, hub.guestId(), *data.scope), token.signature)
        assertThrows(InvalidTokenSignatureException::class.java) { validator.getUserId("Bearer " + forged.encode()) }

        // After rotation the validator meets a token signed under a newer key version and must
        // fetch the key again.
        hub.oauth().rotateKey()
        assertEquals(aliceId, validator.getUserId(bearer()))
        // There are two fetches in all: one at the first validation and one after rotation. Tokens
        // under an unchanged key reuse the key already loaded.
        assertEquals(2, hub.requestCount("GET", "/publicKey"), "the key is loaded again once for the newer version")
    }

    @Test
    fun basicCredentialsAndNoHeader() {
        assertEquals(aliceId, validator.getUserIdOrGuestId("Basic " + BasicAuthToken("alice", "secret").encode()))
        // A null header maps to the guest id rather than to an error.
        assertEquals(hub.guestId(), validator.getUserIdOrGuestId(null))
    }

    @Test
    fun permanentTokensAreCachedUntilInvalidated() {
        // Made through the library with the service in its scope.
        val made = PermanentTokenJSON().apply { name = "ci"; scope = listOf(ServiceJSON().apply { id = hub.serviceId() }) }
        val header = "Bearer " + client.userClient.getPermanenttokensClient(aliceId).addPermanentToken(made, Partial.permanentToken(Partial.PermanentToken.TOKEN)).token
        val info = validator.getTokenInfo(header)
        assertEquals(aliceId, info.user)
        assertEquals(aliceId, validator.getUserId(header))
        // getTokenInfo and getUserId on the same header make a single lookup, so the second is
        // served from the cache.
        assertEquals(1, hub.requestCount("GET", "/tokenInfo"))

        cache.invalidate(info.id!!)
        // Once invalidated by id, the token is refused without asking the server again, as the
        // unchanged count shows.
        assertThrows(InvalidPermanentTokenException::class.java) { validator.getUserId(header) }
        assertEquals(1, hub.requestCount("GET", "/tokenInfo"))

        val unknown = "Bearer " + PermanentToken("alice", "ci", "unknown").encode()
        assertThrows(InvalidPermanentTokenException::class.java) { validator.getUserId(unknown) }
        val otherService = "Bearer " + hub.oauth().permanentToken(aliceId, "hub only")
        // A permanent token the stub issues without the service in its scope fails the scope
        // check, not the lookup.
        assertThrows(InvalidTokenScopeException::class.java) { validator.getUserId(otherService) }
    }
}
