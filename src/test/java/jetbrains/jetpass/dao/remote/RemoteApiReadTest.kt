/*
 * Tests reading through a RemoteAPI built by DaoStand over a stub hub started on a free port.
 * Items are written straight into the stub's store before the API exists, so the sync run by
 * stand.api() is what loads them into each DAO's cache. Each test then checks the cache against
 * the server store, object identity across lookups and relations, and the requests the hub counts.
 * A FieldFetchListener records each lazy field load, which shows that a field missing from the
 * partial load is fetched on first read and then kept.
 */
package jetbrains.jetpass.dao.remote

import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.auth.module.rest.client.api.LdapAuthModule
import jetbrains.jetpass.auth.module.rest.client.api.LdapUserDetails
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.remote.api.FieldFetchListener
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A cached view of the server over an accounts client. */
class RemoteApiReadTest {
    /**
     * A new stub hub and stand per test instance, since JUnit 5 creates one instance per test
     * method by default; it is closed after each test.
     */
    private val stand = DaoStand()

    @AfterEach
    fun stop() = stand.close()

    @Test
    fun everyDaoReadsWhatTheServerHolds() {
        // The organization, project and role ids are kept apart because later items point at them,
        // for example a project role needs both a role and a project.
        val org = stand.add("organizations", """{"name":"Org","key":"ORG"}""")
        val project = stand.add("projects", """{"name":"P","key":"P","organization":{"id":"$org"}}""")
        val role = stand.add("roles", """{"name":"R","key":"r"}""")
        // One server-side item per collection, keyed by collection name so the loop below can look
        // up the id each DAO must find; users and usergroups reuse the guest and root group the
        // stub already holds.
        val items = mapOf(
            "services" to stand.hub.serviceId(),
            "resources" to stand.add("resources", """{"name":"Res","key":"res"}"""),
            "roles" to role,
            "projectroles" to stand.add("projectroles", """{"role":{"id":"$role"},"project":{"id":"$project"}}"""),
            "projects" to project,
            "helpdesksettings" to stand.add("helpdesksettings", """{"parent":{"id":"$project"}}"""),
            "organizations" to org,
            "organizationroles" to stand.add("organizationroles", """{"role":{"id":"$role"},"organization":{"id":"$org"}}"""),
            "userdetails" to stand.add("userdetails", """{"type":"LdapdetailsJSON","user":{"id":"${stand.hub.guestId()}"}}"""),
            "authmodules" to stand.add("authmodules", """{"type":"LdapauthmoduleJSON","name":"LDAP"}"""),
            "dashboards" to stand.add("dashboards", """{"name":"D"}"""),
            "userDashboards" to stand.add("userDashboards", """{"user":{"id":"${stand.hub.guestId()}"}}"""),
            "permissions" to stand.add("permissions", """{"key":"read","service":{"id":"${stand.hub.serviceId()}"}}"""),
            "keystores" to stand.add("keystores", """{"name":"K"}"""),
            "certificates" to stand.add("certificates", """{"name":"C","disabled":false}"""),
            "widgets" to stand.add("widgets", """{"key":"w"}"""),
            "metrics" to stand.add("metrics", """{"serverStartTime":1}"""),
            "settings" to stand.add("settings", """{"type":"SmtpSettingsJSON","host":"smtp"}"""),
            "profileattributeprototypes" to stand.add("profileattributeprototypes", """{"name":"A"}"""),
            "projectteams" to stand.add("projectteams", """{"name":"T","project":{"id":"$project"}}"""),
            "users" to stand.hub.guestId(),
            "usergroups" to stand.hub.rootGroupId())
        // Created only after every item is stored, so its first sync already sees all of them.
        val api = stand.api()
        // Same keys as items; a key missing here is simply not checked, and one missing from items
        // makes getValue throw.
        val daos: Map<String, RemoteDAO<*, *, *>> = mapOf(
            "services" to api.serviceDAO, "resources" to api.resourceDAO, "roles" to api.roleDAO,
            "projectroles" to api.projectRoleDAO, "projects" to api.projectDAO,
            "helpdesksettings" to api.projectHelpdeskSettingsDAO, "organizations" to api.organizationDAO,
            "organizationroles" to api.organizationRoleDAO, "userdetails" to api.userDetailsDAO,
            "authmodules" to api.authModuleDAO, "dashboards" to api.dashboardDAO, "userDashboards" to api.userDashboardDAO,
            "permissions" to api.permissionDAO, "keystores" to api.keyStoreDAO, "certificates" to api.certificateDAO,
            "widgets" to api.widgetDAO, "metrics" to api.metricsDAO, "settings" to api.settingsDAO,
            "profileattributeprototypes" to api.profileAttributePrototypeDAO, "projectteams" to api.projectTeamDAO,
            "users" to api.userDAO, "usergroups" to api.userGroupDAO)
        for ((collection, dao) in daos) {
            val id = items.getValue(collection)
            // The DAO must hold exactly the ids in the server collection, no more and no fewer,
            // including items the stub made itself such as the guest user.
            assertEquals(stand.hub.store().all(collection).map { it.get("id").asText() }.toSet(),
                dao.allItems.map { (it as IdItem).id }.toSet(), collection)
            assertEquals(id, dao.get(id)!!.id, collection)
            // get and getNotNull return the very same cached object, not two copies built from the
            // same data.
            assertSame(dao.get(id), dao.getNotNull(id), collection)
        }
        assertNull(api.roleDAO.get("missing"))
        // For an unknown id, get gives null while getNotNull throws, so callers choose between
        // checking and failing.
        assertThrows(ItemNotFoundException::class.java) { api.roleDAO.getNotNull("missing") }
        // each kind of details, auth module and settings is an item of its own interface
        assertTrue(api.userDetailsDAO.get(items.getValue("userdetails")) is LdapUserDetails)
        assertTrue(api.authModuleDAO.get(items.getValue("authmodules")) is LdapAuthModule)
        // getSmtpSettings finds the SMTP entry among all settings by its type, with no id given.
        assertEquals("smtp", api.settingsDAO.getSmtpSettings().host)
        // an organization shows its fields, not only its id
        assertEquals("Org", api.organizationDAO.getNotNull(org).name)
        assertEquals("ORG", api.organizationDAO.getNotNull(org).key)
        // The expected value is the processor count of the JVM running the test, which the metrics
        // item is asserted to report.
        assertEquals(Runtime.getRuntime().availableProcessors(), api.metricsDAO.getNotNull(items.getValue("metrics")).availableProcessors)
        // read from the hub service on first use
        assertEquals(0, stand.hub.requestCount("GET", "services/${StubHub.HUB_ID}"))
        assertEquals(APIVersion.ORGANIZATION_ROLES, api.apiVersion)
        assertEquals(1, stand.hub.requestCount("GET", "services/${StubHub.HUB_ID}"))
    }

    @Test
    fun fieldsOutsideThePartialLoadOnFirstReadAndRelationsAreLiveItems() {
        // The group hangs under the root group so that its parent relation can be compared with
        // getRootUserGroup below.
        val group = stand.add("usergroups", """{"type":"userGroup","name":"Devs","parent":{"id":"${stand.hub.rootGroupId()}"}}""")
        val user = stand.add("users", """{"type":"UserJSON","login":"ann","name":"Ann","groups":[{"id":"$group"}]}""")
        val api = stand.api()
        val fetched = mutableListOf<String>()
        api.addFieldFetchListener(object : FieldFetchListener {
            override fun fetchRequested(dao: RemoteDAO<*, *, *>, id: String, fieldName: String) {
                fetched += "${dao.javaClass.simpleName} $id $fieldName"
            }
        })
        // getNotNull returns the cached user without loading login yet.
        val ann = api.userDAO.getNotNull(user)
        assertEquals("ann", ann.login)
        // Read twice, but the listener below records one fetch, so the loaded value is kept on the
        // item after its first load.
        assertEquals("ann", ann.login)
        // The entry names the DAO class, the id and the field, as built in fetchRequested above.
        assertEquals(listOf("RemoteUserDAO $user login"), fetched)
        val devs = ann.groups.single()
        // A relation resolves to the instance the group DAO already caches, so both paths give one
        // object.
        assertSame(api.userGroupDAO.getNotNull(group), devs)
        assertSame(api.userGroupDAO.getRootUserGroup(), devs.parent)
        assertEquals("Devs", devs.name)
    }
}
