/*
 * Caches permanent-token lookups from a TokenInfoProvider. Entries are keyed by a Base64 SHA-256
 * hash of the token secret, so raw secrets are not used as keys. Both valid results and invalid
 * tokens are cached. invalidate marks every entry for a token id as invalid without waiting for
 * expiry.
 */
package jetbrains.jetpass.client.resource

import com.github.benmanes.caffeine.cache.Cache
import com.github.benmanes.caffeine.cache.Caffeine
import com.github.benmanes.caffeine.cache.Ticker
import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode
import com.intellij.hub.auth.oauth2.token.PermanentToken
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import jetbrains.jetpass.api.authority.auth.TokenInfo
import mu.KLogging

class PermanentTokenCacheImpl(
    private val tokenInfoProvider: TokenInfoProvider,
    config: PermanentTokenCache.Config = PermanentTokenCache.Config(),
    ticker: Supplier<Long>? = null,
    recordStats: Boolean = false,
) : PermanentTokenCache {
    companion object : KLogging()

    /**
     * Wraps the nullable info so an invalid token can be cached as a negative entry, since
     * Caffeine does not store null values.
     */
    private data class Item(val tokenInfo: TokenInfo?)

    private val cache: Cache<String, Item> = Caffeine
        .newBuilder()
        .expireAfterAccess(config.ttlMinutes, TimeUnit.MINUTES)
        .maximumSize(config.maxSize.toLong())
        .let {
            if (recordStats) it.recordStats() else it
        }
        .let { builder ->
            ticker?.let { source -> builder.ticker(Ticker { source.get() }) } ?: builder
        }.build<String, Item>()

    override fun getTokenInfo(token: PermanentToken): TokenInfo {
        val secretHash = token.secret.hash()

        return try {
            cache.get(secretHash) {
                try {
                    Item(tokenInfoProvider.getTokenInfo(token))
                } catch (ex: InvalidPermanentTokenException) {
                    // Only invalid-token failures are cached. Any other exception from the
                    // provider leaves nothing cached and propagates.
                    Item(null)
                }
            }!!
        } catch (ex: ExecutionException) {
            throw ex.cause ?: ex
        }.tokenInfo ?: throw InvalidPermanentTokenException(
            VerifyTokenErrorCode.PERMANENT_TOKEN_INVALID,
            "Invalid authorization header: ${token.encode()}",
        )
    }

    override fun invalidate(tokenId: String) {
        // This provides 'weakly consistent' protection
        val keys = cache.asMap().filterValues { it.tokenInfo?.id == tokenId }.keys

        // This is not thread safe
        for (key in keys) {
            // Entries are overwritten with a negative item rather than removed. A later lookup
            // with the same secret then fails at once instead of asking the provider again.
            cache.put(key, Item(null))
        }
    }

    /**
     * Reports zero counters unless the cache was built with recordStats.
     */
    fun printStats(): String {
        return cache.stats().toString()
    }

    private fun String.hash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(this.toByteArray())
        return Base64.getEncoder().encodeToString(hash)
    }
}
