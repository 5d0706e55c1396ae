/*
 * Requests a token with the client-credentials grant. buildParams starts from an empty map, so the
 * form holds only grant_type and the scope entry. The Builder adds nothing to the base builder and
 * is the only way to build this flow.
 */
package jetbrains.jetpass.client.oauth2.token

import jetbrains.jetpass.client.oauth2.OAuth2Flow
import java.net.URI
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

class OAuth2ClientFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {
  override fun buildParams(): MultivaluedHashMap<String, String> {
    val params = MultivaluedHashMap<String, String>()
    OAuth2Flow.param(params, "grant_type", "client_credentials")
    OAuth2Flow.scope(params, "scope", scope, encodedScope)
    return params
  }

  class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2ClientFlow>(client, tokenURI) {
    override fun build(): OAuth2ClientFlow {
      return OAuth2ClientFlow(this)
    }
  }
}
