/*
 * Sends a dashboard list as JSON in a POST to the accounts service's dashboards/import path and
 * returns the parsed import result.
 */
package jetbrains.jetpass.dashboard.bulkimport.rest.client

import javax.ws.rs.client.Entity

import jetbrains.jetpass.client.BaseClient
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardImportResultJSON

/**
 * The target path is fixed at construction, and the accounts client's token holder is passed to
 * BaseClient.
 */
class DashboardExportClientImpl(accountsClient: BaseAccountsClient) :
    BaseClient(accountsClient.rootResource.path("dashboards").path("import"), accountsClient.tokenHolder),
    DashboardExportClient {
    /**
     * The response body is read as DashboardImportResultJSON.
     */
    override fun exportDashboards(dashboards: DashboardImportListJSON): DashboardImportResultJSON =
        prepare(resource).post(Entity.json(dashboards), DashboardImportResultJSON::class.java)
}
