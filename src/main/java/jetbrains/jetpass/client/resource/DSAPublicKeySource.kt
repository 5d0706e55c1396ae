/*
 * Loads the Hub's public auth key through the Hub OAuth client and parses it into a key with its
 * version. HTTP failures are turned into the key-load exceptions the base source expects.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.oauth2.provider.source.BaseDSAPublicKeySource
import com.intellij.hub.auth.oauth2.provider.source.KeyAndVersion
import com.intellij.hub.auth.oauth2.provider.source.KeyLoadException
import com.intellij.hub.auth.oauth2.provider.source.UnexpectedKeyResponseCodeException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.core.Response
import jetbrains.jetpass.client.hub.HubClient

class DSAPublicKeySource(private val client: HubClient) : BaseDSAPublicKeySource() {
    @Throws(KeyLoadException::class)
    override fun loadKey() : KeyAndVersion {
        // An empty key string makes error() throw IllegalStateException, and this catch does not
        // translate that exception.
        return try {
            client.oAuthClient.publicKey
                .takeIf { it.isNotEmpty() }
                ?.let { KeyAndVersion.parse(it) }
                ?: error("Hub returned empty response instead of public auth key")
        } catch (ex: WebApplicationException) {
            val code = ex.response.status
            // A non-200 status, such as 404, becomes UnexpectedKeyResponseCodeException(404). A
            // failure that still reports 200 is wrapped in KeyLoadException.
            if (code != Response.Status.OK.statusCode) {
                throw UnexpectedKeyResponseCodeException(code)
            }
            throw KeyLoadException(ex)
        }
    }
}
