/*
 * Builds an OAuth2 REST client whose endpoint URIs are either derived from one server root or set
 * one by one. It then hands out flow builders bound to the shared JAX-RS Client and to the
 * endpoints each flow needs. OAuth2ClientBuilder collects nullable URIs, and build passes them on
 * unchanged, so a missing URI fails only later, when checkURI rejects it on first use. Hub scope,
 * public key and token info are fetched directly with GET requests. The convenience overloads fill
 * a flow builder from plain arguments, mapping booleans to access type and approval values.
 */
package jetbrains.jetpass.client.oauth2

import com.intellij.hub.auth.AuthToken
import com.intellij.hub.auth.request.AuthRequestParameter
import com.intellij.hub.auth.request.Header
import com.intellij.hub.core.URIHelper
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.client.oauth2.auth.OAuth2CodeFlow
import jetbrains.jetpass.client.oauth2.auth.OAuth2ImplicitFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2ClientFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2RefreshTokenFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2ResourceOwnerFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow
import jetbrains.jetpass.rest.dto.TokenInfoJSON
import java.net.URI
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Client
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.core.UriBuilder

/**
 * REST client for OAuth2 services.
 */
class OAuth2Client(private val client: Client,
                   private val authURI: URI?,
                   private val tokenURI: URI?,
                   private val hubScopeURI: URI?,
                   private val publicKeyURI: URI?,
                   private val tokenInfoURI: URI?) {

    /**
     * Later setters overwrite earlier ones, so call order decides which value wins: authServerURI
     * followed by tokenURI keeps the explicit token URI, while the reverse order discards it.
     */
    class OAuth2ClientBuilder(val client: Client) {

        /**
         * All five stay null until set. hubScopeURI and publicKeyURI have no setter of their own
         * and are filled only through authServerURI or baseUrl.
         */
        private var authURI: URI? = null
        private var tokenURI: URI? = null
        private var hubScopeURI: URI? = null
        private var publicKeyURI: URI? = null
        private var tokenInfoURI: URI? = null

        fun baseUrl(baseUri: String): OAuth2ClientBuilder {
            // URI.create throws IllegalArgumentException for a malformed string, before any
            // endpoint is changed.
            val uri = URI.create(baseUri)
            return baseUrl(uri)
        }

        fun baseUrl(baseUri: URI): OAuth2ClientBuilder {
            // For a root R returned by URIHelper.toApiUri, this yields R/rest/oauth2, and every
            // endpoint is then placed below that.
            val uri =
                    UriBuilder
                            .fromUri(URIHelper.toApiUri(baseUri))
                            .path("rest")
                            .path("oauth2")
                            .build()
            // Delegating to authServerURI resets all five URIs, so any URI set individually before
            // baseUrl is lost.
            authServerURI(uri)
            return this
        }

        fun authServerURI(authServerURI: String): OAuth2ClientBuilder {
            val uri = URI.create(authServerURI)
            authServerURI(uri)
            return this
        }

        fun authServerURI(authServerURI: URI): OAuth2ClientBuilder {
            // Each endpoint appends the OAuth2Path segment to the server URI through a WebTarget,
            // which only composes the URI and sends no request.
            authURI = client.target(authServerURI).path(OAuth2Path.AUTH.path).uri
            tokenURI = client.target(authServerURI).path(OAuth2Path.TOKEN.path).uri
            hubScopeURI = client.target(authServerURI).path(OAuth2Path.HUB_SCOPE.path).uri
            publicKeyURI = client.target(authServerURI).path(OAuth2Path.PUBLIC_KEY.path).uri
            tokenInfoURI = client.target(authServerURI).path(OAuth2Path.TOKEN_INFO.path).uri
            return this
        }

        fun authURI(authURI: String): OAuth2ClientBuilder {
            this.authURI = URI.create(authURI)
            return this
        }

        fun authURI(authURI: URI): OAuth2ClientBuilder {
            this.authURI = authURI
            return this
        }

        fun tokenURI(tokenURI: String): OAuth2ClientBuilder {
            this.tokenURI = URI.create(tokenURI)
            return this
        }

        fun tokenURI(tokenURI: URI): OAuth2ClientBuilder {
            this.tokenURI = tokenURI
            return this
        }

        fun tokenInfoURI(tokenInfoURI: String): OAuth2ClientBuilder {
            this.tokenInfoURI = URI.create(tokenInfoURI)
            return this
        }

        fun tokenInfoURI(tokenInfoURI: URI): OAuth2ClientBuilder {
            this.tokenInfoURI = tokenInfoURI
            return this
        }

        /**
         * No validation happens here: null URIs reach the client and only surface as
         * IllegalStateException when a flow or fetch needs them.
         */
        fun build(): OAuth2Client {
            return OAuth2Client(client, authURI, tokenURI, hubScopeURI, publicKeyURI, tokenInfoURI)
        }
    }

    /**
     * Every read sends a new GET and returns the body as text; nothing is cached. A non-success
     * response raises WebApplicationException.
     */
    val hubScope: String
        @Throws(WebApplicationException::class)
        get() = client.target(checkURI(hubScopeURI)).request().get(String::class.java)

    val publicKey: String
        @Throws(WebApplicationException::class)
        get() = client.target(checkURI(publicKeyURI)).request().get(String::class.java)

    @Throws(WebApplicationException::class)
    fun getTokenInfo(token: AuthToken): TokenInfo {
        // The token is sent in the Authorization header built by Header.authorization, and the
        // response is read as TokenInfoJSON and returned as TokenInfo.
        val header = Header.authorization(token)
        return client.target(checkURI(tokenInfoURI)).request().header(header.name, header.value)
                .get(TokenInfoJSON::class.java)
    }

    /**
     * check throws IllegalStateException when uri is null; otherwise the smart cast lets the same
     * value return as non-null.
     */
    private fun checkURI(uri: URI?): URI {
        check(uri != null)
        return uri
    }

    fun clientFlow(): OAuth2ClientFlow.Builder {
        // Client-credentials flow needs only the token endpoint, so a client without an auth URI
        // still works here.
        return OAuth2ClientFlow.Builder(client, checkURI(tokenURI))
    }

    fun clientFlow(
            clientId: String,
            clientSecret: String,
            scope: List<String>,
            clientAuth: OAuth2TokenFlow.ClientAuth = OAuth2TokenFlow.ClientAuth.HEADER
    ): OAuth2ClientFlow {
        // The scope list is spread into varargs, so an empty list passes no scopes. Client
        // authentication defaults to HEADER.
        return clientFlow()
                .scope(*scope.toTypedArray())
                .clientId(clientId)
                .clientSecret(clientSecret)
                .clientAuth(clientAuth)
                .build()
    }

    fun codeFlow(): OAuth2CodeFlow.Builder {
        // Both the auth and token URIs are checked when the builder is created, so a missing one
        // throws before any flow settings are applied.
        return OAuth2CodeFlow.Builder(client, checkURI(authURI), checkURI(tokenURI))
    }

    fun codeFlow(
            clientId: String,
            redirectUri: URI,
            scope: List<String>,
            state: String?,
            requestRefreshToken: Boolean = false,
            credentialsRequest: AuthRequestParameter.RequestCredentials = AuthRequestParameter.RequestCredentials.DEFAULT,
            forceApproval: Boolean = false,
            message: String? = null
    ): OAuth2CodeFlow {

        val builder = codeFlow()
                .clientId(clientId)
                .redirectUri(redirectUri)

        // requestRefreshToken true asks for OFFLINE access and false for ONLINE; forceApproval
        // true sends approval "force", otherwise null.
        return builder
                .scope(*scope.toTypedArray())
                .state(state)
                .accessType(if (requestRefreshToken) AuthRequestParameter.AccessType.OFFLINE else AuthRequestParameter.AccessType.ONLINE)
                .credentials(credentialsRequest)
                .approval(if (forceApproval) "force" else null)
                .message(message)
                .build()
    }

    fun implicitFlow(): OAuth2ImplicitFlow.Builder {
        // Implicit flow uses only the auth endpoint and sets no access type, since no token
        // request follows.
        return OAuth2ImplicitFlow.Builder(client, checkURI(authURI))
    }

    fun implicitFlow(
            clientId: String,
            redirectUri: URI,
            scope: List<String>,
            state: String?,
            credentialsRequest: AuthRequestParameter.RequestCredentials = AuthRequestParameter.RequestCredentials.DEFAULT,
            forceApproval: Boolean = false,
            message: String? = null
    ): OAuth2ImplicitFlow {
        val builder = implicitFlow()
                .clientId(clientId)
                .redirectUri(redirectUri)
        return builder
                .scope(*scope.toTypedArray())
                .state(state)
                .credentials(credentialsRequest)
                .approval(if (forceApproval) "force" else null)
                .message(message)
                .build()
    }

    fun resourceOwnerFlow(): OAuth2ResourceOwnerFlow.Builder {
        return OAuth2ResourceOwnerFlow.Builder(client, checkURI(tokenURI))
    }

    fun resourceOwnerFlow(
            clientId: String,
            clientSecret: String,
            username: String,
            password: String,
            scope: List<String>,
            requestRefreshToken: Boolean = false,
            clientAuth: OAuth2TokenFlow.ClientAuth = OAuth2TokenFlow.ClientAuth.HEADER
    ): OAuth2ResourceOwnerFlow {
        // Resource-owner flow sends the client's credentials together with the user's name and
        // password to the token endpoint.
        val builder = resourceOwnerFlow()
                .clientId(clientId)
                .clientSecret(clientSecret)
                .username(username)
                .password(password)
        return builder
                .scope(*scope.toTypedArray())
                .accessType(if (requestRefreshToken) AuthRequestParameter.AccessType.OFFLINE else AuthRequestParameter.AccessType.ONLINE)
                .clientAuth(clientAuth)
                .build()
    }

    fun refreshTokenFlow(): OAuth2RefreshTokenFlow.Builder {
        // Refresh uses only the token endpoint, like the client and resource-owner flows.
        return OAuth2RefreshTokenFlow.Builder(client, checkURI(tokenURI))
    }

    fun refreshTokenFlow(
            refreshToken: String,
            clientId: String,
            clientSecret: String,
            scope: List<String>,
            clientAuth: OAuth2TokenFlow.ClientAuth = OAuth2TokenFlow.ClientAuth.HEADER
    ): OAuth2RefreshTokenFlow {
        // The refresh token is passed through the builder's token setter; scope and client
        // authentication are applied in the same way as in the other token flows.
        val builder = refreshTokenFlow()
                .token(refreshToken)
                .clientId(clientId)
                .clientSecret(clientSecret)
        return builder
                .scope(*scope.toTypedArray())
                .clientAuth(clientAuth)
                .build()
    }

    companion object {

        /**
         * JvmOverloads also gives Java callers a no-argument builder(). The default creates a new
         * JAX-RS Client on each call, reading JSON with HubClient's provider, and nothing in this
         * class closes it.
         */
        @JvmOverloads
        @JvmStatic
        fun builder(client: Client = ClientBuilder.newClient().register(HubClient.HubClientBuilder.JacksonProvider::class.java)): OAuth2ClientBuilder {
            // The new builder starts with every URI null, so baseUrl, authServerURI or the
            // individual setters must run before build for the flows to work.
            return OAuth2ClientBuilder(client)
        }
    }
}
