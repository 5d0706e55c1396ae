package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import jetbrains.jetpass.client.hub.HubClient

/**
 * An accounts client whose token holder is fixed at construction.
 */
class ImmutableAccountsClient(override val hubClient: HubClient,
                              override val tokenHolder: TokenHolder<*>?) : BaseAccountsClient()
