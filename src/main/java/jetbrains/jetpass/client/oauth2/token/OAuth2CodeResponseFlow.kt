/*
 * Exchanges an authorization code for tokens and later renews them with the refresh-token grant.
 * The Builder carries the code, code verifier and redirect URI into the form that buildParams
 * writes. refresh first takes the refresh token from a cached field, then from the given token
 * data. It then builds an OAuth2RefreshTokenFlow that shares this client, token endpoint and
 * client id, and returns that flow's token data.
 */
package jetbrains.jetpass.client.oauth2.token

import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.consumer.TokenLoader
import com.intellij.hub.auth.oauth2.error.OAuthTokenErrorCode
import java.net.URI
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

class OAuth2CodeResponseFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {
  private val code: String? = builder.code
  private val codeVerifier: String? = builder.codeVerifier
  private val redirectUri: URI? = builder.redirectUri

  @Volatile
  private var _refreshToken: String? = null

  val refreshToken: String? get() = getRefreshToken(tokenData)

  val refreshTokenFlow: OAuth2RefreshTokenFlow? get() = getRefreshTokenFlow(refreshToken)

  override fun buildParams(): MultivaluedHashMap<String, String> {
    val params = MultivaluedHashMap<String, String>()
    param(params, "grant_type", "authorization_code")
    param(params, "code", code)
    param(params, "code_verifier", codeVerifier)
    param(params, "redirect_uri", redirectUri?.toASCIIString())
    scope(params, "scope", scope, encodedScope)
    return params
  }

  override fun refresh(data: TokenLoader.TokenData): TokenLoader.TokenData {
    // With no cached token and no refresh token in the data, the call ends in an INVALID_GRANT
    // error.
    val refreshToken = getRefreshToken(data)
    return refreshToken?.let {
      _refreshToken = it
      // The !! holds because getRefreshTokenFlow returns null only for a null token.
      getRefreshTokenFlow(it)!!.tokenData
    } ?: throw OAuth2TokenLoadException(OAuthTokenErrorCode.INVALID_GRANT.createError("Unable to refresh expired token"))
  }

  /**
   * The also block fills the cache only when it was empty and the data held a token.
   */
  private fun getRefreshToken(currentData: TokenLoader.TokenData) = _refreshToken ?: currentData.refreshToken?.also { _refreshToken = it }

  /**
   * Builds a new refresh flow on every call, so each refresh makes its own request.
   */
  private fun getRefreshTokenFlow(token: String?) = token?.let {
    val refreshFlowBuilder = OAuth2RefreshTokenFlow.Builder(client, tokenURI)
      .clientId(clientServiceId)

    refreshFlowBuilder.appendSecret().token(token).build()
  }

  class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2CodeResponseFlow>(client, tokenURI) {
    internal var code: String? = null

    internal var redirectUri: URI? = null

    internal var codeVerifier: String? = null

    fun code(code: String?): Builder {
      this.code = code
      return this
    }

    fun redirectUri(redirectUri: URI?): Builder {
      this.redirectUri = redirectUri
      return this
    }

    fun redirectUri(redirectUri: String?): Builder {
      this.redirectUri = redirectUri?.let(URI::create)
      return this
    }

    fun codeVerifier(codeVerifier: String?): Builder {
      this.codeVerifier = codeVerifier
      return this
    }

    override fun build(): OAuth2CodeResponseFlow {
      return OAuth2CodeResponseFlow(this)
    }
  }
}
