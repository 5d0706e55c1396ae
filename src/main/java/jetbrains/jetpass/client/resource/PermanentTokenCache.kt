package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.accounts.BaseAccountsClient

/**
 * Keeps the token info of permanent tokens, so a token is looked up once while it is cached.
 */
interface PermanentTokenCache {
    fun getTokenInfo(token: PermanentToken): TokenInfo

    /**
     * Makes the cached token with this id invalid, e.g. once it is removed.
     */
    fun invalidate(tokenId: String)

    data class Config(val ttlMinutes: Long = 10, val maxSize: Int = 10000)

    object Builder {
        /**
         * A cache that asks the server behind the client for tokens it does not hold.
         */
        fun cached(client: BaseAccountsClient): PermanentTokenCache = PermanentTokenCacheImpl(OAuthTokenInfoProvider(client))
    }
}
