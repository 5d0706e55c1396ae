/*
 * Exercises each OAuth2 flow the client offers: client credentials, resource owner password,
 * authorization code, refresh token and implicit. These run against a stub server whose token
 * endpoint counts requests and whose token lifetime can be set negative to force expiry. The
 * browser step is played by authorize, which sends alice's basic credentials to the authorization
 * URL and returns the redirect location; param pulls one decoded parameter out of a query or
 * fragment. Tests compare token data, request counts and server error codes, then read the
 * server's scope, public key and token info, also through a standalone client.
 */
package jetbrains.jetpass.client.oauth2

import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.provider.source.KeyAndVersion
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.oauth2.token.PermanentToken
import com.intellij.hub.auth.request.AuthRequestParameter.RequestCredentials
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLDecoder
import java.time.Duration
import java.util.Locale

class OAuth2FlowsTest {
    private val hub = StubHub().start(0)
    private val oauth = HubClient.builder().build(hub.baseUrl()).oAuthClient
    private val aliceId = hub.addUser("alice", "secret")
    private val redirect = URI.create("http://localhost/callback")

    @AfterEach
    fun stop() = hub.stop()

    /** Follows the authorization URL as alice's browser would and returns the redirect it answers with. */
    private fun authorize(uri: URI): String {
        val connection = uri.toURL().openConnection() as HttpURLConnection
        // Redirects must not be followed, since the answer wanted is the Location header of the
        // 302 itself.
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("Authorization", BasicAuthToken("alice", "secret").let { "Basic " + it.encode() })
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    private fun param(location: String, name: String) =
            Regex("[?&#]$name=([^&]*)").find(location)!!.groupValues[1].let { URLDecoder.decode(it, Charsets.UTF_8) }

    @Test
    fun clientCredentialsTokenIsRenewedOnceExpired() {
        val flow = oauth.clientFlow(hub.serviceId(), hub.serviceSecret(), listOf(StubHub.HUB_ID), OAuth2TokenFlow.ClientAuth.FORM)
        assertEquals(hub.serviceId(), flow.token.data.client)
        // Reading token a second time must not reach the server again.
        flow.token
        assertEquals(1, hub.requestCount("POST", "/token"), "a valid token is kept")

        // A negative lifetime makes every token issued from now on already expired.
        hub.oauth().setTokenTtl(Duration.ofSeconds(-1))
        val expired = oauth.clientFlow(hub.serviceId(), hub.serviceSecret(), listOf(StubHub.HUB_ID))
        assertTrue(expired.header.value.startsWith("Bearer "))
        expired.token
        // One request comes from the first flow plus two from the expired one, which can keep none
        // of the tokens it loads: 1 + 2 = 3.
        assertEquals(3, hub.requestCount("POST", "/token"), "an expired token is loaded again")
    }

    @Test
    fun wrongSecretOrGrantGivesTheServersError() {
        val wrongSecret = assertThrows(OAuth2TokenLoadException::class.java) {
            oauth.clientFlow(hub.serviceId(), "wrong", emptyList()).token
        }
        assertEquals("invalid_client", wrongSecret.oAuthError.error)
        // The exception message joins the OAuth error code and its description.
        assertEquals("invalid_client: Invalid client credentials", wrongSecret.message)
        val wrongPassword = assertThrows(OAuth2TokenLoadException::class.java) {
            oauth.resourceOwnerFlow(hub.serviceId(), hub.serviceSecret(), "alice", "wrong", emptyList()).token
        }
        assertEquals("invalid_grant", wrongPassword.oAuthError.error)
    }

    @Test
    fun resourceOwnerPasswordFlow() {
        // With the final true the flow also holds a refresh token, as the next check requires.
        val flow = oauth.resourceOwnerFlow(hub.serviceId(), hub.serviceSecret(), "alice", "secret", listOf(hub.serviceId()), true)
        assertEquals(aliceId, flow.token.data.user)
        assertNotNull(flow.refreshToken)
        // getToken with explicit basic credentials gives a token for the same user.
        assertEquals(aliceId, flow.getToken(BasicAuthToken("alice", "secret")).accessToken.data.user)
    }

    @Test
    fun authorizationCodeFlowExchangesTheCodeAndRefreshesTheToken() {
        // Enum values are sent lowercased alike under any default locale, Turkish included.
        val locale = Locale.getDefault()
        // Set only around building the auth URI and restored in finally, so a failing assertion
        // cannot leak the locale into later tests.
        Locale.setDefault(Locale("tr"))
        val codeFlow = oauth.codeFlow(hub.serviceId(), redirect, listOf(hub.serviceId()), "xyz", true, RequestCredentials.SILENT)
        val uri = try { codeFlow.authUri.toString() } finally { Locale.setDefault(locale) }
        assertEquals("code", param(uri, "response_type"))
        assertEquals("offline", param(uri, "access_type"))
        assertEquals("silent", param(uri, "request_credentials"))
        val location = authorize(codeFlow.authUri)
        assertEquals("xyz", param(location, "state"))

        val handler = codeFlow.codeHandler
        // A state other than xyz, the one sent, is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { handler.exchange(hub.serviceSecret(), param(location, "code"), "other") }

        // From here on each issued token is expired, so every read of flow.token goes through a
        // refresh.
        hub.oauth().setTokenTtl(Duration.ofSeconds(-1))
        val flow = handler.exchange(hub.serviceSecret(), param(location, "code"), "xyz")
        assertEquals(aliceId, flow.token.data.user)
        val refreshToken = flow.refreshToken!!
        assertEquals(aliceId, flow.token.data.user, "expired: refreshed")
        assertEquals(aliceId, flow.token.data.user, "expired again: refreshed with the kept refresh token")

        val refreshFlow = oauth.refreshTokenFlow(refreshToken, hub.serviceId(), hub.serviceSecret(), emptyList())
        assertEquals(aliceId, refreshFlow.token.data.user)
        // An unknown refresh token is rejected with the same exception type as bad credentials.
        assertThrows(OAuth2TokenLoadException::class.java) {
            oauth.refreshTokenFlow("unknown", hub.serviceId(), hub.serviceSecret(), emptyList()).token
        }
    }

    @Test
    fun implicitFlowUrlGivesATokenInTheFragment() {
        // forceApproval shows up in the URL as approval_prompt=force; the access token comes back
        // in the fragment after the redirect URI.
        val flow = oauth.implicitFlow(hub.serviceId(), redirect, listOf(hub.serviceId()), "s1", forceApproval = true)
        val uri = flow.authUri.toString()
        assertEquals("token", param(uri, "response_type"))
        assertEquals("force", param(uri, "approval_prompt"))
        assertEquals(redirect.toString(), param(uri, "redirect_uri"))
        val location = authorize(flow.authUri)
        assertTrue(location.startsWith("$redirect#"))
        assertEquals(aliceId, AccessToken.decode(param(location, "access_token")).data.user)
    }

    @Test
    fun serverFacts() {
        assertEquals(StubHub.HUB_ID, oauth.hubScope)
        // The public key string parses to a key and a version, and that version must match the
        // stub's current key.
        assertEquals(hub.oauth().keyVersion(), KeyAndVersion.parse(oauth.publicKey).version)
        // Prepends the scheme so decodeHeader can read the raw token the stub issued.
        val permanent = PermanentToken.decodeHeader("Bearer " + hub.oauth().permanentToken(aliceId, "ci", hub.serviceId()))
        val info = oauth.getTokenInfo(permanent)
        assertEquals(aliceId, info.user)
        assertTrue(hub.serviceId() in info.scope)
    }

    @Test
    fun standaloneClientReadsTheJsonAnswers() {
        // Built from only a base URL, without HubClient.
        val standalone = OAuth2Client.builder().baseUrl(hub.baseUrl()).build()
        assertEquals(hub.serviceId(), standalone.clientFlow(hub.serviceId(), hub.serviceSecret(), listOf(StubHub.HUB_ID)).token.data.client)
        val permanent = PermanentToken.decodeHeader("Bearer " + hub.oauth().permanentToken(aliceId, "ci", hub.serviceId()))
        assertEquals(aliceId, standalone.getTokenInfo(permanent).user)
    }
}
