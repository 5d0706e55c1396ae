/*
 * Fetches the info for a permanent token from Hub through the accounts client's OAuth client. A
 * 401 reply is turned into an invalid-token exception.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode
import com.intellij.hub.auth.oauth2.token.PermanentToken
import javax.ws.rs.NotAuthorizedException
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.rest.dto.ErrorJSON
import mu.KLogging

internal open class OAuthTokenInfoProvider(val client: BaseAccountsClient) : TokenInfoProvider {
    companion object : KLogging()

    override fun getTokenInfo(token: PermanentToken): TokenInfo {
        logger.trace { "Requesting info for permanent token" }

        return try {
            client.hubClient.oAuthClient.getTokenInfo(token)
        } catch (ex: NotAuthorizedException) {
            // Every 401 becomes PERMANENT_TOKEN_INVALID and carries the body's description. Other
            // errors from the call propagate unchanged.
            val error = ex.response.readEntity(ErrorJSON::class.java)
            throw InvalidPermanentTokenException(
                VerifyTokenErrorCode.PERMANENT_TOKEN_INVALID /* all 401 treated this way */,
                error.error_description
            )
        }
    }
}
