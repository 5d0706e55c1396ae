/*
 * Turns an HTTP Authorization header into a verified token or user id. Permanent-token headers are
 * resolved through the cache. Bearer headers are decoded directly, and Basic headers are exchanged
 * for a token through the client's token holder. Access tokens are checked for scope, expiry and
 * signature, while cached permanent-token info is checked only for scope. The guest and service
 * ids are fetched lazily once and then shared by all calls.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidTokenException
import com.intellij.hub.auth.TokenVerification
import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.Partial

class RequestValidator(private val client: BaseAccountsClient, val permanentTokenCache: PermanentTokenCache) {
    /**
     * Fetched once on first use; a guest without an id throws a null-pointer exception here.
     */
    val guestId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        client.getGuest(Partial.user(Partial.User.ID)).id!!
    }

    val clientServiceId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Each verify call reads this, so a client with no service id makes every verification
        // throw.
        client.clientServiceId ?: throw IllegalStateException("Unable to verify empty serviceId")
    }

    private val keySource: DSAPublicKeySource = DSAPublicKeySource(client.hubClient)

    @Suppress("MemberVisibilityCanBePrivate")
    fun getUserId(header: String?): String? {
        if (header.isNullOrEmpty()) return null
        return getTokenInfo(header).user
    }

    fun getUserIdOrGuestId(header: String?): String {
        // A missing or empty header maps to the guest instead of failing.
        if (header.isNullOrEmpty()) return guestId
        return getTokenInfo(header).user
    }

    fun getAccessToken(header: String?): AccessToken {
        if (header == null)
            throw InvalidTokenException.invalidAuthHeaderType()

        return when {
            // Bearer is tested before Basic; any other scheme is rejected.
            AccessToken.isBearer(header) -> getAccessTokenFromBearer(header)
            BasicAuthToken.isBasic(header) -> getAccessTokenFromBasic(header)
            else -> throw InvalidTokenException.invalidAuthHeaderType()
        }.apply { verify(this) }
    }

    fun getTokenInfo(header: String?): TokenInfo {
        if (header == null)
            throw InvalidTokenException.invalidAuthHeaderType()

        // Tested before getAccessToken, so permanent-token headers never reach the Bearer or Basic
        // branch.
        if (PermanentToken.isPermanentTokenHeader(header)) {
            val permanentToken = PermanentToken.decodeHeader(header)
            return verify(permanentTokenCache.getTokenInfo(permanentToken))
        }

        val accessToken = getAccessToken(header)

        return object : TokenInfo {
            // The adapter has no id because the access token supplies only client, user and scope.
            override fun getId(): String? = null
            override fun getClient(): String = accessToken.data.client
            override fun getUser(): String? = accessToken.data.user
            override fun getScope(): List<String> = accessToken.data.scope.toList()
        }
    }

    fun getAccessTokenFromBasic(basicAuthorizationHeader: String): AccessToken {
        val token = client.tokenHolder!!.getToken(BasicAuthToken.decodeHeader(basicAuthorizationHeader))
        return token.accessToken
    }

    fun getAccessTokenFromBearer(bearerAuthorizationHeader: String): AccessToken {
        return AccessToken.decodeHeader(bearerAuthorizationHeader)
    }

    fun verify(token: AccessToken): AccessToken {
        TokenVerification.verifyScope(token, clientServiceId)
        TokenVerification.verifyExpiration(token)
        TokenVerification.verifySignature(token, keySource)
        return token
    }

    fun verify(token: TokenInfo): TokenInfo {
        // Only scope is checked here; expiry and signature are not.
        TokenVerification.verifyScope(token.scope.toList().toTypedArray(), clientServiceId)
        return token
    }
}
