package jetbrains.jetpass.dashboard.bulkimport.rest.client

import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardImportResultJSON

/**
 * Sends dashboards to the server's dashboard import.
 */
interface DashboardExportClient {
    fun exportDashboards(dashboards: DashboardImportListJSON): DashboardImportResultJSON
}
