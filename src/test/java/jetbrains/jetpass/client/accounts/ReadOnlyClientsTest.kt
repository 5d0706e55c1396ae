/*
 * Checks the clients that only read, by writing records straight into the hub store and reading
 * them back through each client's page call and single-item call. The generic readsTwo helper
 * takes the page, get and id-extractor functions, so every client runs the same three assertions.
 * The collection name is passed as the assertion message to tell failures apart. The metrics test
 * adds a third record with a start time and then checks the diagnostics dump.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** The page and single-item calls of the clients that only read: roles, project roles, organizations, organization roles, dashboards, metrics. */
class ReadOnlyClientsTest {
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    /** Two items stored in the collection are paged in order and read by id; a missing id reads as null. */
    private fun <T> readsTwo(collection: String, type: String, page: () -> List<T>, get: (String) -> T?, id: (T) -> String?) {
        // The ids are in creation order, a then b, and the page must return them in that order.
        val ids = listOf("a", "b").map { hub.store().create(collection, hub.json("""{"type":"$type","name":"$it"}""")).get("id").asText() }
        assertEquals(ids, page().map(id), collection)
        // Reading the second id rather than the first checks that get picks the requested item and
        // does not just return the first one.
        assertEquals(ids[1], get(ids[1])?.let(id), collection)
        assertNull(get("missing"), collection)
    }

    @Test
    fun rolesProjectRolesOrganizationsOrganizationRolesAndDashboards() {
        accounts.roleClient.let { c -> readsTwo("roles", "RoleJSON", { c.getRolePage(null, null).items }, { c.getRole(it, null) }, { it.id }) }
        accounts.projectRoleClient.let { c -> readsTwo("projectroles", "ProjectRoleJSON", { c.getProjectRolePage(null, null).items }, { c.getProjectRole(it, null) }, { it.id }) }
        accounts.organizationClient.let { c -> readsTwo("organizations", "OrganizationJSON", { c.getOrganizationPage(null, null).items }, { c.getOrganization(it, null) }, { it.id }) }
        accounts.organizationRoleClient.let { c ->
            readsTwo("organizationroles", "OrganizationRoleJSON", { c.getOrganizationRolePage(null, Partial.organizationRole(Partial.OrganizationRole.ID)).items },
                    { c.getOrganizationRole(it, null) }, { it.id })
        }
        accounts.dashboardClient.let { c -> readsTwo("dashboards", "DashboardJSON", { c.getDashboardPage(null, null).items }, { c.getDashboard(it, null) }, { it.id }) }
    }

    @Test
    fun metricsAndDiagnostics() {
        val metrics = accounts.metricsClient
        readsTwo("metrics", "MetricsJSON", { metrics.getMetricPage(null, Partial.metrics(Partial.Metrics.ID)).items }, { metrics.getMetric(it, null) }, { it.id })
        // A third metrics record, so the stored metrics now number three: a, b and this one.
        val started = hub.store().create("metrics", hub.json("""{"type":"MetricsJSON","serverStartTime":1000}""")).get("id").asText()
        // The stored 1000 comes back as the timeInMillis of serverStartTime when the partial asks
        // for that field.
        assertEquals(1000L, metrics.getMetric(started, Partial.metrics(Partial.Metrics.SERVER_START_TIME))!!.serverStartTime!!.timeInMillis)
        metrics.dumpDiagnostics()
        // The single diagnostics dump lists 3 metrics: the two from readsTwo and the one with a
        // start time.
        assertEquals(3, hub.accounts.diagnostics().single()["metrics"].size())
    }
}
