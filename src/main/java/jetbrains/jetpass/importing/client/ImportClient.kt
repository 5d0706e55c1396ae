package jetbrains.jetpass.importing.client

import javax.ws.rs.client.Client
import javax.ws.rs.client.WebTarget

import jetbrains.jetpass.client.accounts.BaseAccountsClient

/**
 * The Ring import service API client.
 *
 * Can be used to import users and groups into the service.
 *
 * @param accountsClient The core of the Ring http clients.
 */
class ImportClient(val accountsClient: BaseAccountsClient) {
    val client: Client get() = accountsClient.client
    /**
     * Recomputed from the accounts client's root on every read, so it follows any change there.
     */
    val rootResource: WebTarget get() = accountsClient.rootResource.path("import")

    /**
     * A getter, so each access builds a new client; no instance is kept between calls.
     */
    val usersImportClient: UsersImportClient get() = UsersImportClient(rootResource, accountsClient.tokenHolder)
    val usersGroupImportClient: UsersGroupImportClient get() = UsersGroupImportClient(rootResource, accountsClient.tokenHolder)
}
