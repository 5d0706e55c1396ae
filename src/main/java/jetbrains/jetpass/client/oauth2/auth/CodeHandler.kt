/*
 * Checks the state sent back with an authorization code against the expected one, then completes
 * the stored code-flow builder to produce the token exchange flow.
 */
package jetbrains.jetpass.client.oauth2.auth

import java.net.URI
import jetbrains.jetpass.client.oauth2.token.OAuth2CodeResponseFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow
import kotlin.jvm.JvmOverloads

class CodeHandler(
  private val builder: OAuth2CodeResponseFlow.Builder,
  val redirectUri: URI,
  state: String?
) {

  val state: String? = state?.intern()

  @JvmOverloads
  fun exchange(
    clientSecret: String,
    code: String,
    state: String? = null,
    clientAuth: OAuth2TokenFlow.ClientAuth? = null,
    codeVerifier: String? = null
  ): OAuth2CodeResponseFlow {
    // With no expected state, any incoming state passes; otherwise a null or different value
    // throws before the builder is touched.
    if (this.state != null && this.state != state) {
      throw IllegalStateException("State doesn't match. Expected [${this.state}], but was [$state]")
    }

    val builder = builder
      .code(code)
      .clientSecret(clientSecret)
      .codeVerifier(codeVerifier)
    if (clientAuth != null) {
      builder.clientAuth(clientAuth)
    }
    return builder.build()
  }

}
