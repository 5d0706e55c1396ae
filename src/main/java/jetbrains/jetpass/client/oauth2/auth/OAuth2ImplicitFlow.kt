package jetbrains.jetpass.client.oauth2.auth

import com.intellij.hub.auth.request.ResponseType
import java.net.URI
import javax.ws.rs.client.Client

/**
 * Implicit flow: only the authorization URL, the token comes back in its redirect.
 */
class OAuth2ImplicitFlow private constructor(builder: Builder) : OAuth2AuthFlow(builder, ResponseType.TOKEN) {

  class Builder(client: Client, authURI: URI) : OAuth2AuthFlow.Builder<Builder, OAuth2ImplicitFlow>(client, authURI) {
    override fun build(): OAuth2ImplicitFlow {
      return OAuth2ImplicitFlow(this)
    }
  }
}
