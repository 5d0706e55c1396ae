/*
 * Base for OAuth2 authorization-endpoint flows: a self-typed builder collects the request
 * settings, the constructor copies them into read-only fields, and authUri turns them into query
 * parameters on the authorization URI. Subclasses supply the response type and can override
 * buildParams to add or change parameters. The builder's setters are chained, each returning the
 * concrete builder type.
 */
package jetbrains.jetpass.client.oauth2.auth

import com.intellij.hub.auth.request.AuthRequestParameter.RequestCredentials
import java.net.URI
import java.util.Locale
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap
import jetbrains.jetpass.client.oauth2.OAuth2Flow

abstract class OAuth2AuthFlow protected constructor(builder: Builder<out Builder<*, *>, out OAuth2AuthFlow>,
                                                    protected val responseType: String) : OAuth2Flow(builder) {
  protected val authURI: URI = builder.authURI
  protected val credentials: RequestCredentials = builder.credentialsRequest
  protected val approvalPrompt: String? = builder.approvalPromptValue
  protected val state: String? = builder.state
  protected val codeChallenge: String? = builder.codeChallenge
  protected val codeChallengeMethod: String? = builder.codeChallengeMethod
  protected val message: String? = builder.message
  protected val redirectUri: URI? = builder.redirectUri

  protected val disableGuest: Boolean? = builder.disableGuest

  protected val redirectToOptions: Boolean? = builder.redirectToOptions

  /**
   * Recomputed on every read from the current buildParams result, so nothing is cached.
   */
  val authUri: URI
    get() = queryParams(authURI, buildParams())

  /**
   * Parameter names follow the OAuth2 query names; the two Boolean options are sent as their
   * toString text, so true becomes "true".
   */
  protected open fun buildParams(): MultivaluedHashMap<String, String> {
    val map = MultivaluedHashMap<String, String>()
    param(map, "response_type", responseType)
    param(map, "client_id", clientServiceId)
    scope(map, "scope", scope, encodedScope)
    param(map, "message", message)
    param(map, "redirect_uri", redirectUri?.toASCIIString())
    param(map, "state", state)
    param(map, "code_challenge", codeChallenge)
    param(map, "code_challenge_method", codeChallengeMethod)
    param(map, "approval_prompt", approvalPrompt)
    param(map, "disable_guest_login", disableGuest?.toString())
    param(map, "redirect_to_options", redirectToOptions?.toString())
    // DEFAULT adds a null value; other constants are sent as their lowercase name, using
    // Locale.ROOT so the letters don't depend on the system locale.
    val creds = if (credentials === RequestCredentials.DEFAULT) null else credentials.name.lowercase(Locale.ROOT)
    param(map, "request_credentials", creds)
    return map
  }

  /**
   * B is the concrete builder type, which lets each setter return it through an unchecked cast;
   * Flow is the flow it builds.
   */
  abstract class Builder<B : Builder<B, Flow>, Flow : OAuth2AuthFlow> protected constructor(client: Client,
                                                                                            authURI: URI) : OAuth2Flow.Builder<B, Flow>(
    client) {
    /**
     * Fixed at construction; the other settings start unset, with credentials defaulting to
     * DEFAULT.
     */
    internal val authURI: URI = authURI
    internal var credentialsRequest: RequestCredentials = RequestCredentials.DEFAULT
    internal var approvalPromptValue: String? = null
    internal var state: String? = null
    internal var codeChallenge: String? = null
    internal var codeChallengeMethod: String? = null
    internal var message: String? = null
    internal var redirectUri: URI? = null

    internal var disableGuest: Boolean? = null

    internal var redirectToOptions: Boolean? = null

    fun credentials(credentialsRequest: RequestCredentials): B {
      this.credentialsRequest = credentialsRequest
      return this as B
    }

    fun state(state: String?): B {
      this.state = state
      return this as B
    }

    fun codeChallenge(codeChallenge: String?): B {
      this.codeChallenge = codeChallenge
      return this as B
    }

    fun codeChallengeMethod(codeChallengeMethod: String?): B {
      this.codeChallengeMethod = codeChallengeMethod
      return this as B
    }

    fun message(message: String?): B {
      this.message = message
      return this as B
    }

    fun redirectToOptions(redirectToOptions: Boolean?): B {
      this.redirectToOptions = redirectToOptions
      return this as B
    }

    /**
     * Matching ignores case, so "FORCE" is stored as "force"; any other value, null included,
     * stores null and clears an earlier choice.
     */
    fun approval(approvalPromptValue: String?): B {
      // Only auto and force are valid.
      val value = approvalPromptValue?.lowercase(Locale.getDefault())
      this.approvalPromptValue = if (value == "auto") {
        "auto"
      }
      else if (value == "force") {
        "force"
      }
      else {
        null
      }
      return this as B
    }

    fun redirectUri(redirectUri: URI?): B {
      this.redirectUri = redirectUri
      return this as B
    }

    /**
     * URI.create throws IllegalArgumentException for a malformed string; null clears the URI.
     */
    fun redirectUri(redirectUri: String?): B {
      this.redirectUri = if (redirectUri != null) URI.create(redirectUri) else null
      return this as B
    }

    /**
     * Only ever sets true; disableGuest stays null until this is called.
     */
    fun noGuest(): B {
      this.disableGuest = true
      return this as B
    }
  }

}
