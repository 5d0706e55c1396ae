/*
 * Exercises the accounts clients for events, hub features, widgets and dashboards against a
 * StubHub server that is created for each test instance and stopped after each test. Fixtures are
 * either created through the clients or seeded straight into named store collections with seed,
 * which returns the stored id. The event test relies on project creation logging events. The
 * widget test builds zip archives in memory. The dashboard test imports a dashboard through
 * DashboardExportClientImpl and reads the outcome back through the user dashboard and dashboard
 * clients.
 */
package jetbrains.jetpass.client.accounts

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.ws.rs.BadRequestException
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.dashboard.bulkimport.rest.client.DashboardExportClientImpl
import jetbrains.jetpass.rest.dto.DashboardImportJSON
import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardPermissionImportJSON
import jetbrains.jetpass.rest.dto.HubFeatureJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.UserDashboardImportJSON
import jetbrains.jetpass.rest.dto.UserDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.WidgetJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Events, features, widgets and dashboards against the stand-in. */
class HubAdminClientsTest {
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    /**
     * Writes the JSON text into the given collection and returns the id the store assigned.
     */
    private fun seed(collection: String, json: String) = hub.store().create(collection, hub.json(json)).get("id").asText()

    @Test
    fun eventsAndFeatures() {
        val events = accounts.eventClient
        // Taking the newest existing event id first limits the later query to events this test
        // produces; this requires the first page to be non-empty.
        val last = events.getEventPage(null, null).items.last().id
        val created = listOf("A", "B").map { accounts.projectClient.createProject(ProjectJSON().apply { name = it; key = it }).id }
        // The Kotlin template puts the id inside braces, the filter sends the braces as plain
        // text, and targetType restricts the result to project events.
        val after = events.getEventPage(EventClient.filter().query("afterId: {$last} targetType: Project"), null).items
        // Two project creations give two create events, in creation order, whose target ids match
        // the new projects.
        assertEquals(created, after.map { it.targetId })
        assertEquals(listOf("create", "create"), after.map { it.type })
        val first = after[0].id!!
        assertEquals("Project", events.getEvent(first, null)!!.targetType)
        events.deleteEvent(first)
        // A deleted event reads back as null.
        assertNull(events.getEvent(first, null))

        seed("hubfeatures", """{"type":"HubFeatureJSON","key":"dark-theme","enabled":true}""")
        val beta = seed("hubfeatures", """{"type":"HubFeatureJSON","key":"beta","enabled":false}""")
        // HubFeatureClient is built directly from the root resource and token holder of the
        // accounts client.
        val features = HubFeatureClient(accounts.rootResource, accounts.tokenHolder)
        assertEquals(2, features.getHubFeaturePage(null, null).items.size)
        // enabled returns only the requested keys that are switched on; beta is false, so only
        // dark-theme comes back.
        assertEquals(listOf("dark-theme"), features.enabled(listOf("dark-theme", "beta"), null).enabled!!.toList())
        features.updateHubFeature(beta, HubFeatureJSON().apply { setEnabled(true) })
        // After beta is enabled both keys return in request order, and the unknown key "none" is
        // dropped.
        assertEquals(listOf("dark-theme", "beta"), features.enabled(listOf("dark-theme", "beta", "none"), null).enabled!!.toList())
        assertNull(features.getHubFeature("missing", null))
    }

    /**
     * Builds a zip with one entry per name and text pair; use closes the ZipOutputStream, which
     * finishes the archive, before toByteArray reads the bytes.
     */
    private fun zip(vararg files: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
    }.toByteArray()

    @Test
    fun widgets() {
        val widgets = accounts.widgetClient
        val manifest = """{"key":"clock","version":"1.0"}"""
        // The archive holds a manifest and one image; previewArchive reads the key and the raw
        // manifest text from it.
        val archive = zip("manifest.json" to manifest, "img/logo.svg" to "<svg/>")
        val preview = widgets.previewArchive(ByteArrayInputStream(archive), null)
        assertEquals("clock", preview.key)
        assertEquals(manifest, preview.manifest)
        // The widget refers to the uploaded archive through the archiveId returned by the preview.
        val clock = widgets.createWidget(WidgetJSON().apply { key = preview.key; version = preview.version; archiveId = preview.archiveId }).id!!
        // A second widget with no archive, needed for the page count and the deletion check.
        val other = widgets.createWidget(WidgetJSON().apply { key = "other" }).id!!
        widgets.updateWidget(clock, WidgetJSON().apply { version = "1.1" })
        assertEquals("1.1", widgets.getWidget(clock, null)!!.version)
        assertEquals(2, widgets.getWidgetPage().items.size)
        // getArchive returns exactly the uploaded bytes, and getFileFromArchive extracts a single
        // entry by its path.
        assertArrayEquals(archive, widgets.getArchive(clock).readAllBytes())
        assertEquals("<svg/>", String(widgets.getFileFromArchive(clock, "img/logo.svg").readAllBytes()))
        // An archive holding only index.html, with no manifest.json, is rejected with
        // BadRequestException.
        assertThrows(BadRequestException::class.java) { widgets.previewArchive(ByteArrayInputStream(zip("index.html" to "")), null) }
        widgets.deleteWidget(other)
        assertNull(widgets.getWidget(other))
    }

    @Test
    fun dashboards() {
        val ann = hub.addUser("ann", "pw")
        // The owner is given by id in a nested object; two user dashboards then link ann to the
        // board with ordinals 1 and 2, the first marked favorite.
        val board = seed("dashboards", """{"type":"DashboardJSON","name":"Main","owner":{"id":"$ann"}}""")
        val first = seed("userDashboards", """{"type":"UserDashboardJSON","user":{"id":"$ann"},"dashboard":{"id":"$board"},"favorite":true,"ordinal":1}""")
        seed("userDashboards", """{"type":"UserDashboardJSON","user":{"id":"$ann"},"dashboard":{"id":"$board"},"ordinal":2}""")
        val userDashboards = accounts.userDashboardClient
        // The partial requests only ordinal, and the page lists the ordinals in ascending order.
        assertEquals(listOf(1, 2), userDashboards.getUserDashboardPage(partial = Partial.userDashboard(Partial.UserDashboard.ORDINAL)).items.map { it.ordinal })
        assertEquals(true, userDashboards.getUserDashboard(first, Partial.userDashboard(Partial.UserDashboard.FAVORITE))!!.isFavorite)
        assertNull(userDashboards.getUserDashboard("missing"))

        val item = DashboardImportJSON().apply {
            name = "Imported"; owner = ann; json = """{"widgets":[]}"""
            permissions = listOf(DashboardPermissionImportJSON().apply { principal = ann; type = "user"; permission = "read" })
            // Each user gets a user dashboard entry with ordinal 3, but the user "gone" does not
            // exist in the store.
            this.userDashboards = listOf(ann, "gone").map { u -> UserDashboardImportJSON().apply { user = u; ordinal = 3 } }
        }
        // isSuccess is false and the missing list names user "gone", yet the dashboard is still
        // created and ann gains a third user dashboard.
        val result = DashboardExportClientImpl(accounts).exportDashboards(DashboardImportListJSON().apply { items = listOf(item) })
        assertEquals(false, result.isSuccess)
        assertEquals(listOf("Imported Imported"), result.events!!.map { it.message })
        assertEquals(listOf("user" to "gone"), result.missing!!.map { it.entityType to it.entityId })
        assertEquals(listOf(1, 2, 3), userDashboards.getUserDashboardPage(partial = Partial.userDashboard(Partial.UserDashboard.ORDINAL)).items.map { it.ordinal })
        // The path of the single event holds the id used to read the imported dashboard back.
        val imported = accounts.dashboardClient.getDashboard(result.events!!.single().path!!, null)!!
        assertEquals("""{"widgets":[]}""", imported.data)
        // The permission comes back as a user permission granting read to ann.
        val permission = imported.permissions!!.single() as UserDashboardPermissionJSON
        assertEquals("read" to ann, permission.permission to permission.user!!.id)
    }
}
