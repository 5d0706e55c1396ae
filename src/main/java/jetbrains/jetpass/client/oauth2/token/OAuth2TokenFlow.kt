/*
 * Base class for OAuth2 flows that get tokens from a token endpoint and return them as access
 * tokens, raw strings or authorization headers. Subclasses supply only the form parameters. Each
 * load builds a loader from those parameters, the client's target for the token URI and the
 * client-auth mode, and then authenticates with the client ID and secret. Loaded data is cached
 * atomically and reused until it expires; after that, refresh is called.
 */
package jetbrains.jetpass.client.oauth2.token

import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import com.intellij.hub.auth.oauth2.consumer.TokenLoader
import com.intellij.hub.auth.oauth2.consumer.TokenLoader.TokenData
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.request.Header
import java.net.URI
import java.util.concurrent.atomic.AtomicReference
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedMap
import jetbrains.jetpass.client.oauth2.OAuth2Flow
import jetbrains.jetpass.client.oauth2.SimpleTokenLoader

abstract class OAuth2TokenFlow protected constructor(builder: Builder<*, *>)
    : OAuth2Flow(builder), TokenHolder<AccessToken> {

    protected val tokenURI: URI = builder.tokenURI
    private val clientSecret: String? = builder.clientSecret
    private val clientAuth = builder.clientAuth

    private val cache = AtomicReference<TokenData?>()

    /**
     * A new loader is created on every access, so buildParams runs again each time.
     */
    val loader: TokenLoader
        get() = SimpleTokenLoader(client.target(tokenURI), buildParams(), clientAuth)

    /**
     * Built on each access. It throws IllegalStateException before any request is made if the
     * client ID or the secret was never set.
     */
    private val basicAuthToken: BasicAuthToken
        get() = BasicAuthToken(
                clientServiceId ?: throw IllegalStateException("Client ID is undefined"),
                clientSecret ?: throw IllegalStateException("Client Secret is undefined")
        )

    @Throws(OAuth2TokenLoadException::class)
    override fun getToken() = tokenData.accessToken
    @get:Throws(OAuth2TokenLoadException::class)
    val rawToken get() = tokenData.rawAccessToken
    protected abstract fun buildParams(): MultivaluedMap<String, String>

    /**
     * Exchanges a user's credentials by building a separate password-grant flow with this flow's
     * scope, client ID, secret and auth mode. That flow starts with its own empty cache, so every
     * call loads anew and nothing is cached here.
     */
    @Throws(OAuth2TokenLoadException::class)
    override fun getToken(token: BasicAuthToken): TokenData =
            OAuth2ResourceOwnerFlow.Builder(client, tokenURI).scope(*scope).clientSecret(clientSecret).clientId(clientServiceId)
                    .clientAuth(clientAuth).username(token.username).password(token.password).build().tokenData

    /**
     * Copies this flow's secret and client-auth mode onto another builder.
     */
    protected fun <B : Builder<B, F>, F : OAuth2TokenFlow> B.appendSecret() =
            clientSecret(this@OAuth2TokenFlow.clientSecret).clientAuth(this@OAuth2TokenFlow.clientAuth)

    @get:Throws(OAuth2TokenLoadException::class)
    val tokenData: TokenData
        get() {
            // A missing entry loads a new token, and a valid entry is returned without writing to
            // the cache. An expired entry goes to refresh.
            val oldData = cache.get()
            val loadedData = when {
                oldData == null -> loader.loadAccessToken(basicAuthToken)
                !oldData.isExpired -> return oldData
                else -> refresh(oldData)
            }
            // Another thread may have replaced the cached data meanwhile; start over in that case
            return if (cache.compareAndSet(oldData, loadedData)) loadedData
            else tokenData
        }


    /**
     * By default, an expired entry is replaced by a full new load with the client credentials.
     */
    protected open fun refresh(data: TokenData) = loader.loadAccessToken(basicAuthToken)

    @Throws(OAuth2TokenLoadException::class)
    override fun getHeader() = Header.authorization(getToken())


    enum class ClientAuth {
        HEADER, FORM
    }

    abstract class Builder<B : Builder<B, Flow>, Flow : OAuth2TokenFlow>
    protected constructor(client: Client, tokenURI: URI) : OAuth2Flow.Builder<B, Flow>(client) {
        internal val tokenURI: URI = tokenURI
        internal var clientSecret: String? = null
        internal var clientAuth: ClientAuth = ClientAuth.HEADER

        fun clientSecret(serviceSecret: String?): B = chain {
            clientSecret = serviceSecret
        }

        fun clientAuth(clientAuth: ClientAuth): B = chain {
            this.clientAuth = clientAuth
        }
    }

}
