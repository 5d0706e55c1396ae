/*
 * Builds the refresh-token grant form from an empty map: grant_type, the stored refresh token and
 * the scope entry. Builder.token accepts only a non-null String, but the field stays null if token
 * is never called. OAuth2CodeResponseFlow creates these flows when it renews token data.
 */
package jetbrains.jetpass.client.oauth2.token

import java.net.URI
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

class OAuth2RefreshTokenFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {
  val refreshToken: String? = builder.token

  override fun buildParams(): MultivaluedHashMap<String, String> {
    val params = MultivaluedHashMap<String, String>()

    param(params, "grant_type", "refresh_token")
    param(params, "refresh_token", refreshToken)
    scope(params, "scope", scope, encodedScope)
    return params
  }

  class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2RefreshTokenFlow>(client, tokenURI) {
    internal var token: String? = null

    fun token(token: String): Builder {
      this.token = token
      return this
    }

    override fun build(): OAuth2RefreshTokenFlow {
      return OAuth2RefreshTokenFlow(this)
    }
  }
}
