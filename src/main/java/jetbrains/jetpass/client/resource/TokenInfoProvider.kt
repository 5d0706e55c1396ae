package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.authority.auth.TokenInfo

/**
 * Looks up what a permanent token stands for. An unknown or removed token throws
 * InvalidPermanentTokenException.
 */
interface TokenInfoProvider {
    fun getTokenInfo(token: PermanentToken): TokenInfo
}
