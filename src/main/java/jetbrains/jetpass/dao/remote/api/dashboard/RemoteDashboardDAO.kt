/*
 * Routes the read-only RemoteDAO hooks for dashboards to DashboardClient. These overrides fetch
 * pages or single dashboards with a field partial, build a one-field partial, and turn dashboards
 * into DashboardJSON.
 */
package jetbrains.jetpass.dao.remote.api.dashboard

import jetbrains.jetpass.api.dashboard.Dashboard
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.DashboardClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.DashboardJSON

/**
 * Read-only store of dashboards; the default partial asks for the id and the alias ids only.
 */
class RemoteDashboardDAO(var client: DashboardClient) : RemoteDAO<Dashboard, DashboardJSON, Partial.Dashboard>(
    Partial.dashboard(Partial.Dashboard.ID, Partial.Dashboard.ALIASES(Partial.Alias.ID))) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Dashboard>): Page<DashboardJSON> =
        client.getDashboardPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Dashboard>): DashboardJSON? =
        client.getDashboard(id, partial)

    /**
     * Builds a partial asking for the one named field of a dashboard.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.Dashboard> =
        Partial.dashboard(Partial.Dashboard(fieldName))

    override fun toJSON(item: Dashboard): DashboardJSON = DashboardJSON.wrap(item)

    /**
     * A DashboardJSON with only its id set, enough to refer to a dashboard by id.
     */
    override fun newJSON(id: String): DashboardJSON = DashboardJSON().apply { this.id = id }
}
