/*
 * Requests OAuth2 tokens with the resource-owner password grant. The builder collects a username,
 * a password and an optional access type. The flow turns them into the form parameters that the
 * base class's loader sends. The refresh token is read from the same cached token data that the
 * base class loads.
 */
package jetbrains.jetpass.client.oauth2.token

import com.intellij.hub.auth.request.AuthRequestParameter
import java.net.URI
import java.util.Locale
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

class OAuth2ResourceOwnerFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {

    private val username = builder.username
    private val password = builder.password
    private val accessType: AuthRequestParameter.AccessType? = builder.accessType

    override fun buildParams() = MultivaluedHashMap<String, String>().apply {
        param("grant_type", "password")
        param("username", username)
        param("password", password)
        // The enum constant's name is lowercased with Locale.ROOT so the result does not depend on
        // the default locale; for example, a constant named ABC is sent as abc. A null access type
        // passes null here.
        param("access_type", accessType?.name?.lowercase(Locale.ROOT))
        scope("scope", scope, encodedScope)
    }

    /**
     * Reading this goes through the base tokenData getter, so it may first load or refresh a
     * token.
     */
    val refreshToken get() = tokenData.refreshToken




    class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2ResourceOwnerFlow>(client, tokenURI) {

        internal var username: String? = null
        internal var password: String? = null
        internal var accessType: AuthRequestParameter.AccessType? = null

        fun username(username: String) = apply {
            this.username = username
        }

        fun password(password: String) = apply {
            this.password = password
        }

        fun accessType(accessType: AuthRequestParameter.AccessType) = apply {
            this.accessType = accessType
        }

        override fun build() = OAuth2ResourceOwnerFlow(this)
    }

}
