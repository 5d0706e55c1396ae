/*
 * Covers two import routes against a StubHub server that is created for each test instance and
 * stopped after each test. The bulk import clients post bundles of users and groups and return
 * created and skipped counts. The server-to-server ImportClient takes an exported JSON stream,
 * reports conflicts with local data and merges only once those conflicts are resolved. Results are
 * checked through the clients and by reading the StubHub store directly.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.data.importing.dto.InfoJSON
import jetbrains.jetpass.data.importing.dto.ResolutionJSON
import jetbrains.jetpass.importing.dto.json.UserBundleJSON
import jetbrains.jetpass.importing.dto.json.UserGroupBundleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import jetbrains.jetpass.importing.client.ImportClient as BulkImportClient
import javax.ws.rs.ClientErrorException

/** Bulk import of users and groups, and the server-to-server import, against the stand-in. */
class ImportClientsTest {
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    @Test
    fun bulkImport() {
        // BulkImportClient is the aliased importing client, which differs from the ImportClient in
        // this package that the second test uses.
        val import = BulkImportClient(accounts)
        val report = import.usersImportClient.post(UserBundleJSON().apply {
            users = listOf("ann", "bob", "guest").map { login -> UserJSON().apply { this.login = login } }
        })
        // guest counts as skipped and already heads the users collection, so only ann and bob are
        // added after it.
        assertEquals(2 to 1, report.created to report.skipped)
        assertEquals(listOf("guest", "ann", "bob"), hub.store().all("users").map { it["login"].asText() })
        assertEquals(2, import.usersGroupImportClient.post(UserGroupBundleJSON().apply {
            groups = listOf("devs", "qa").map { group -> UserGroupJSON().apply { name = group } }
        }).created)
        // The group collection already holds "All Users", so the two imported groups follow it.
        assertEquals(listOf("All Users", "devs", "qa"), hub.store().all("usergroups").map { it["name"].asText() })
    }

    @Test
    fun serverToServerImport() {
        hub.addUser("ann", "pw")
        val imports = ImportClient(accounts.rootResource, accounts.tokenHolder)
        // The remote user r1 has the login ann and clashes with the local ann; r2 (carl) and the
        // group g1 have no local match.
        val remote = """{"users":[{"id":"r1","type":"UserJSON","login":"ann","name":"Remote Ann"},{"id":"r2","type":"UserJSON","login":"carl"}],
            "usergroups":[{"id":"g1","type":"userGroup","name":"Remote Devs"}]}"""
        val import = imports.createImport("http://remote", "http://remote/admin", remote.byteInputStream(), null)
        // The new import stops in the conflicts phase because of the login clash.
        assertEquals("conflicts", import.phase!!.name)
        // The counters hold 2 users, 1 group and 0 projects from the remote data.
        assertEquals(listOf(2, 1, 0), imports.counters(import.id!!, null).let { listOf(it.users, it.groups, it.projects) })
        assertEquals(1, imports.getImportPage(null, null).items.size)

        val conflicts = imports.getConflictsClient(import.id!!)
        val conflictId = conflicts.getconflictPage(null, null).items.single().id!!
        val conflict = conflicts.getconflict(conflictId, null)
        assertEquals("ann", conflict.local!!.login)
        assertEquals("Remote Ann", conflict.remote!!.name)
        // The merge waits for every conflict to be resolved, and the refusal is thrown.
        assertEquals(409, assertThrows(ClientErrorException::class.java) { imports.merge(import.id!!) }.response.status)
        // Before a successful merge nothing is written, not even carl, who has no conflict.
        assertNull(hub.store().find("users", "login", "carl"))
        // A rename resolution stores the remote user under the login ann2 and leaves the local ann
        // untouched.
        val resolution = ResolutionJSON().apply { type = "rename"; renamed = InfoJSON().apply { login = "ann2" } }
        assertEquals(200, conflicts.update(conflictId, resolution).status)
        // With the only conflict resolved, the merge writes all remote entities, as the store
        // checks below show.
        imports.merge(import.id!!)
        assertEquals("merged", imports.getImport(import.id!!, null)!!.phase!!.name)
        assertEquals("Remote Ann", hub.store().find("users", "login", "ann2")["name"].asText())
        assertNotNull(hub.store().find("users", "login", "carl"))
        assertNotNull(hub.store().find("usergroups", "name", "Remote Devs"))

        imports.deleteImport(import.id!!)
        assertNull(imports.getImport(import.id!!, null))
    }
}
