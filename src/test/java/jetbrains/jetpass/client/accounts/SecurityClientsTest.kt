/*
 * Runs the service, resource, permission, certificate and key-store clients end to end against a
 * StubHub server. Each test gets its own hub, because JUnit builds a new instance for each test
 * method, and stop runs after the test. The seed helper writes roles and projects straight into
 * the store so that the permission cache has project roles to resolve. Assertions check both the
 * values the clients return and side effects that appear through later reads, such as an accepted
 * redirect URI moving into the service's redirectUris.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.CertificateJSON
import jetbrains.jetpass.rest.dto.KeyStoreJSON
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UntrustedRedirectURIJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** Services, resources, permissions, certificates and key stores against the stand-in. */
class SecurityClientsTest {
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    /**
     * Returns the id the store assigned to the new record, read from the node that create returns.
     */
    private fun seed(collection: String, json: String) = hub.store().create(collection, hub.json(json)).get("id").asText()

    @Test
    fun services() {
        val services = accounts.serviceClient
        val tracker = services.createService(ServiceJSON().apply { name = "Tracker"; key = "tracker"; homeUrl = "http://tracker" }, null).id!!
        services.updateService(tracker, ServiceJSON().apply { redirectUris = listOf("http://tracker/login") })
        // The partial asks for the three fields compared on the next line.
        val read = services.getService(tracker, Partial.service(Partial.Service.KEY, Partial.Service.HOME_URL, Partial.Service.REDIRECT_URIS))!!
        // The three values are compared as one list, so a failure shows all of them together.
        assertEquals(listOf("tracker", "http://tracker", listOf("http://tracker/login")), listOf(read.key, read.homeUrl, read.redirectUris))
        val wiki = services.createService(ServiceJSON().apply { name = "Wiki" }, null).id!!
        services.updateService(wiki, ServiceJSON().apply { name = "Docs" })
        assertEquals(wiki, services.getServiceByName("Docs", null)!!.id)
        // Lookup by name uses the current name only: after the rename, the old name "Wiki" finds
        // nothing.
        assertNull(services.getServiceByName("Wiki", null))
        assertEquals(hub.serviceId(), services.me(null).id)
        // The 4 services are the two the hub already holds, "Hub" and "Test Service", plus Tracker
        // and the renamed Docs.
        assertEquals(4, services.getServicePage(null, null).items.size)
        assertEquals(listOf("Hub", "Test Service", "Tracker", "Docs"), services.header(null).map { it.name })
        assertEquals("http://tracker", services.header(null).single { it.id == tracker }.homeUrl)

        val untrusted = services.getUntrustedredirecturisClient(tracker)
        untrusted.addUntrustedRedirectURI(UntrustedRedirectURIJSON().apply { redirectURI = "http://tracker/cb" }, null)
        // The added URI is found through the service's untrustedRedirectUris, and single checks
        // that there is exactly one.
        val uri = services.getService(tracker, null)!!.untrustedRedirectUris!!.single()
        assertEquals("http://tracker/cb", untrusted.getUntrustedRedirectURI(uri.id!!, null).redirectURI)
        untrusted.accept(uri.id!!)
        assertEquals(0, untrusted.getUntrustedRedirectURIPage(null, null).items.size)
        // Accepting empties the untrusted page and appends the URI after the redirect URI that was
        // already there.
        assertEquals(listOf("http://tracker/login", "http://tracker/cb"), services.getService(tracker, null)!!.redirectUris)

        services.deleteService(tracker)
        assertNull(services.getService(tracker, null))
    }

    @Test
    fun resourcesAndPermissions() {
        val resources = accounts.resourceClient
        val tracker = resources.createResource(ResourceJSON().apply { name = "Tracker"; homeUrl = "http://tracker" }, null).id!!
        val wiki = resources.createResource(ResourceJSON().apply { name = "Wiki" }, null).id!!
        resources.updateResource(wiki, ResourceJSON().apply { homeUrl = "http://wiki" })
        assertEquals("http://wiki", resources.getResourceByName("Wiki", null)!!.homeUrl)
        assertNull(resources.getResourceByName("Docs", null))
        resources.deleteResource(tracker)
        // Only wiki remains after tracker is deleted.
        assertEquals(listOf(wiki), resources.getResourcePage(null, null).items.map { it.id })

        val permissions = accounts.permissionClient
        val read = permissions.createPermission(PermissionJSON().apply { name = "Read Issue"; key = "read-issue" }, null).id!!
        val update = permissions.createPermission(PermissionJSON().apply { name = "Update Issue"; key = "update-issue" }, null).id!!
        assertEquals(update, permissions.getPermissionByName("Update Issue", null)!!.id)
        assertNull(permissions.getPermissionByName("Delete Issue", null))
        // The cache lists what the user's project roles grant: both permissions, or those the query picks.
        val role = seed("roles", """{"name":"Developer","permissions":[{"id":"$read"},{"id":"$update"}]}""")
        val project = seed("projects", """{"name":"A","key":"A"}""")
        val ann = hub.addUser("ann", "pw")
        accounts.userClient.getProjectrolesClient(ann).addProjectRole(ProjectRoleJSON().apply {
            this.role = RoleJSON().apply { id = role }; this.project = ProjectJSON().apply { id = project } }, null)
        // The nested partial asks for each entry's permission key, the global flag and the project
        // ids.
        val entries = permissions.cache(null, ann, Partial.cachedPermission(Partial.CachedPermission.PERMISSION(Partial.Permission.KEY),
                Partial.CachedPermission.GLOBAL, Partial.CachedPermission.PROJECTS(Partial.Project.ID)))
        assertEquals(listOf("read-issue", "update-issue"), entries.map { it.permission!!.key })
        // Both entries collapse into one pair in the set: not global, granted in the one project.
        assertEquals(setOf(false to listOf(project)), entries.map { it.isGlobal to it.projects!!.map { p -> p.id } }.toSet())
        // The query "key: read-issue" keeps only that permission's entry.
        assertEquals(1, permissions.cache("key: read-issue", ann, null).size)
        // The guest has no project roles, so its cache is empty.
        assertEquals(0, permissions.cache(null, hub.guestId(), null).size)
    }

    @Test
    fun certificatesAndKeyStores() {
        val certificates = accounts.certificateClient
        val active = certificates.createCertificate(CertificateJSON().apply { name = "active" }, null).id!!
        val old = certificates.createCertificate(CertificateJSON().apply { name = "old" }, null).id!!
        certificates.updateCertificate(old, CertificateJSON().apply { setDisabled(true) })
        // Disabled certificates are listed only with the disabled filter.
        assertEquals(listOf(active), certificates.getCertificatePage(null, null).items.map { it.id })
        // With the disabled filter, old is listed after active, in creation order.
        assertEquals(listOf(active, old), certificates.getCertificatePage(CertificateClient.filter().disabled(true), null).items.map { it.id })
        certificates.deleteCertificate(old)
        assertNull(certificates.getCertificate(old, null))

        val stores = accounts.storeClient
        val first = stores.createKeyStore(KeyStoreJSON().apply { name = "first" }, null).id!!
        stores.createKeyStore(KeyStoreJSON().apply { name = "second" }, null)
        stores.updateKeyStore(first, KeyStoreJSON().apply { name = "main" })
        assertEquals("main", stores.getKeyStore(first, null)!!.name)
        stores.deleteKeyStore(first)
        // The renamed first store is gone after deletion, so only "second" is left.
        assertEquals(listOf("second"), stores.getKeyStorePage(null, null).items.map { it.name })
        assertNull(stores.getKeyStore(first, null))
    }
}
