/*
 * Builds an OAuth2 authorization request for the code response type and adds an optional
 * access_type to the parameters the base flow builds. The Builder collects the token endpoint and
 * access type, and build() passes it to the private constructor, which copies both. Each read of
 * codeHandler makes a fresh, unbuilt token-exchange builder preset with the redirect URI and
 * client id. That builder goes to CodeHandler together with the authorization URI and state.
 */
package jetbrains.jetpass.client.oauth2.auth

import com.intellij.hub.auth.request.AuthRequestParameter
import jetbrains.jetpass.client.oauth2.OAuth2Flow
import jetbrains.jetpass.client.oauth2.token.OAuth2CodeResponseFlow
import java.net.URI
import java.util.Locale
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

class OAuth2CodeFlow private constructor(builder: Builder) : OAuth2AuthFlow(builder, "code") {
  private val tokenURI: URI = builder.tokenURI
  private val accessType: AuthRequestParameter.AccessType? = builder.accessType

  val codeHandler: CodeHandler
    get() {
      val responseFlow = OAuth2CodeResponseFlow.Builder(client, tokenURI)
        .redirectUri(redirectUri)
        .clientId(clientServiceId)

      return CodeHandler(responseFlow, authUri, state)
    }

  override fun buildParams(): MultivaluedHashMap<String, String> {
    val params = super.buildParams()
    // Locale.ROOT keeps the lowercased enum name the same under any default locale.
    OAuth2Flow.param(params, "access_type", accessType?.name?.lowercase(Locale.ROOT))
    return params
  }

  class Builder(client: Client, authURI: URI, internal val tokenURI: URI) : OAuth2AuthFlow.Builder<Builder, OAuth2CodeFlow>(client, authURI) {
    internal var accessType: AuthRequestParameter.AccessType? = null

    fun accessType(accessType: AuthRequestParameter.AccessType): Builder {
      this.accessType = accessType
      return this
    }

    override fun build(): OAuth2CodeFlow {
      return OAuth2CodeFlow(this)
    }
  }
}
