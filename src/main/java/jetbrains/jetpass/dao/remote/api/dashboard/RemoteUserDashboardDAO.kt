/*
 * Routes the read-only RemoteDAO hooks for user dashboards to UserDashboardClient. Its default
 * partial asks for the id together with the nested ids of the linked dashboard and user. Each item
 * is wrapped into UserDashboardJSON when sent.
 */
package jetbrains.jetpass.dao.remote.api.dashboard

import jetbrains.jetpass.api.dashboard.UserDashboard
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserDashboardClient
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.UserDashboardJSON

/**
 * Read-only store of user dashboards; the default partial asks for the id and the ids of the
 * dashboard and the user.
 */
class RemoteUserDashboardDAO(var client: UserDashboardClient) : RemoteDAO<UserDashboard, UserDashboardJSON, Partial.UserDashboard>(
    Partial.userDashboard(
        Partial.UserDashboard.ID,
        Partial.UserDashboard.DASHBOARD(Partial.Dashboard.ID),
        Partial.UserDashboard.USER(Partial.User.ID)
    )) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.UserDashboard>): Page<UserDashboardJSON> =
        client.getUserDashboardPage(filter, partial)

    /**
     * The result may be null, as the nullable return type allows when no user dashboard is given
     * back.
     */
    override fun fetchItem(id: String, partial: FieldPartial<Partial.UserDashboard>): UserDashboardJSON? =
        client.getUserDashboard(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.UserDashboard> =
        Partial.userDashboard(Partial.UserDashboard(fieldName))

    override fun toJSON(item: UserDashboard): UserDashboardJSON = UserDashboardJSON.wrap(item)

    /**
     * Only the id is set; every other field stays at its default.
     */
    override fun newJSON(id: String): UserDashboardJSON = UserDashboardJSON().apply { this.id = id }
}
