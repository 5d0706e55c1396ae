/*
 * Drives the accounts REST clients against a StubHub server that is created for each test instance
 * and stopped after each test. One test walks through the auth module lifecycle: modules of three
 * kinds are created, looked up by URL and name, updated and read back with their type-specific
 * fields. The same test then resolves credentials, estimates password strength, triggers
 * synchronization and operations, and manages auto-join groups, group mappings and custom
 * attribute mappings. The other test covers login user details and profile attribute prototypes.
 * Some fixtures are written straight into the StubHub store as JSON, and some outcomes are read
 * back from that store rather than through the clients.
 */
package jetbrains.jetpass.client.accounts

import javax.ws.rs.ForbiddenException
import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json.ClientCertificateAuthModuleJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.AuthModuleCustomAttributeMappingJSON
import jetbrains.jetpass.auth.module.rest.client.json.AuthModuleGroupMappingJSON
import jetbrains.jetpass.auth.module.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.CredentialsJSON
import jetbrains.jetpass.rest.dto.ProfileAttributePrototypeJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Auth modules, user details and profile attribute prototypes against the stand-in. */
class AuthModuleClientsTest {
    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * server and store, which the AfterEach method stops.
     */
    private val hub = StubHub().start(0)
    /**
     * The client authenticates with the service id and secret the server exposes and points at its
     * base URL.
     */
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    @Test
    fun authModules() {
        val modules = accounts.authModuleClient
        // createAuthModule returns the concrete JSON subtype, as the instance check below
        // confirms.
        val ldap = modules.createAuthModule(LdapauthmoduleJSON().apply { name = "LDAP"; serverUrl = "ldap://ldap.example/dc=x" })
        assertInstanceOf(LdapauthmoduleJSON::class.java, ldap)
        val core = modules.createAuthModule(CoreauthmoduleJSON().apply { name = "Core" }).id!!
        // Lookup by URL matches the serverUrl given at creation.
        assertEquals(ldap.id, modules.getAuthModuleByUrl("ldap://ldap.example/dc=x")!!.id)
        assertEquals(core, modules.getAuthModuleByName("Core")!!.id)
        // An unknown name yields null rather than an exception.
        assertNull(modules.getAuthModuleByName("Okta"))
        // The update renames Core to Local; the page below then lists LDAP before Local.
        modules.updateAuthModule(core, CoreauthmoduleJSON().apply { name = "Local"; captchaPublicKey = "site-key" })
        assertEquals(listOf("LDAP", "Local"), modules.getAuthModulePage(null, null).items.map { it.name })
        assertEquals("site-key", (modules.getAuthModule(core, null) as CoreauthmoduleJSON).captchaPublicKey)
        val cert = modules.createAuthModule(ClientCertificateAuthModuleJSON().apply { name = "Cert"; certHeaderName = "X-Cert"; emailRdn = "E"; setAllowedCreateNewUsers(true) })
        val certRead = modules.getAuthModule(cert.id!!, null) as ClientCertificateAuthModuleJSON
        // All three certificate-specific fields, including the flag set through
        // setAllowedCreateNewUsers, are read back unchanged.
        assertEquals(listOf("X-Cert", "E", true), listOf(certRead.certHeaderName, certRead.emailRdn, certRead.isAllowedCreateNewUsers))
        modules.deleteAuthModule(cert.id!!)

        // addUser returns the new user's id, which is compared with the user that the Core module
        // resolves.
        val ann = hub.addUser("ann", "secret")
        val details = modules.resolve(core, CredentialsJSON().apply { username = "ann"; password = "secret" })
        assertEquals(ann, details.user!!.id)
        // A wrong password surfaces as a ForbiddenException thrown by the client.
        assertThrows(ForbiddenException::class.java) { modules.resolve(core, CredentialsJSON().apply { username = "ann"; password = "wrong" }) }
        // With the login "ann" passed as a username, "ann2024" scores 0, while the long mixed
        // password below scores above 2 with no usernames given.
        val weak = modules.estimatePassword(PlainpasswordJSON().apply { value = "ann2024" }, usernames = listOf("ann"))
        assertEquals(0, weak.score)
        assertTrue(modules.estimatePassword(PlainpasswordJSON().apply { value = "x9#Kp!q2Lm-7Vz" }).score!! > 2)
        // Both calls return a raw response that is checked only for status 200.
        assertEquals(200, modules.scheduleSynchronization(ldap.id!!).status)
        assertEquals(200, modules.invokeOperation(ldap.id!!, "test", mapOf("timeout" to 5)).status)

        // The group is written straight into the store as JSON, and its generated id is read from
        // the stored node.
        val group = hub.store().create("usergroups", hub.json("""{"type":"userGroup","name":"devs"}""")).get("id").asText()
        val joins = modules.getAutoJoinGroupsClient(core)
        // Auto-join groups belong to one module; adding by id is enough, and reading back returns
        // the stored name.
        joins.addAutoJoinGroup(UserGroupJSON().apply { id = group })
        assertEquals("devs", joins.getAutoJoinGroup(group, null).name)
        joins.removeAutoJoinGroup(group)
        assertEquals(0, joins.getAutoJoinGroupPage().items.size)
        val mappings = modules.getGroupMappingClient(ldap.id!!)
        // this.group names the mapping's property, because a bare group here would resolve to the
        // local id string.
        mappings.addGroupMapping(AuthModuleGroupMappingJSON().apply { externalGroupName = "cn=devs"; this.group = UserGroupJSON().apply { id = group } })
        // Group mappings are looked up by external group name.
        assertEquals(group, mappings.getGroupMapping("cn=devs").group!!.id)
        val prototype = accounts.profileAttributePrototypeClient.createProfileAttributePrototype(ProfileAttributePrototypeJSON().apply { name = "Department" }).id
        val attributes = modules.getCustomAttributeMappingClient(ldap.id!!)
        attributes.addCustomAttributeMapping(AuthModuleCustomAttributeMappingJSON().apply { mapping = "ou"; attributePrototype = ProfileAttributePrototypeJSON().apply { id = prototype } })
        // Custom attribute mappings are keyed by the prototype name, not by its id.
        assertEquals("ou", attributes.getAttributeMapping("Department").mapping)
        attributes.removeCustomAttributeMapping("Department")
        assertEquals(0, attributes.getCustomAttributeMappingPage().items.size)

        modules.deleteAuthModule(ldap.id!!)
        // Once the module is deleted, getAuthModule without a partial returns null.
        assertNull(modules.getAuthModule(ldap.id!!))
    }

    @Test
    fun userDetailsAndAttributePrototypes() {
        // The module is seeded under its JSON type name so that user details can reference it by
        // id.
        val module = hub.store().create("authmodules", hub.json("""{"type":"CoreauthmoduleJSON","name":"Core"}""")).get("id").asText()
        val details = accounts.userDetailClient
        // Each login gets a user in the store and a login detail tied to that user and the Core
        // module; the ids keep the order ann, bob.
        val ids = listOf("ann", "bob").map { login ->
            details.createUserDetail(LoginuserdetailsJSON().apply {
                this.login = login
                user = UserJSON().apply { id = hub.addUser(login, "pw") }
                authModule = CoreauthmoduleJSON().apply { id = module }
            }).id!!
        }
        // The update sends only lastAccessAddress, and the page below still shows both logins, so
        // fields left out keep their values.
        details.updateUserDetail(ids[0], LoginuserdetailsJSON().apply { lastAccessAddress = "10.0.0.1" })
        assertEquals("10.0.0.1", details.getUserDetail(ids[0], null)!!.lastAccessAddress)
        assertEquals(listOf("ann", "bob"), details.getUserDetailPage(null, null).items.map { (it as LoginuserdetailsJSON).login })
        // revoke is checked through the revoked flag on the stored node.
        details.revoke(ids[0])
        assertTrue(hub.store().get("userdetails", ids[0])["revoked"].asBoolean())
        details.deleteUserDetail(ids[1])
        assertNull(details.getUserDetail(ids[1]))

        val prototypes = accounts.profileAttributePrototypeClient
        val team = prototypes.createProfileAttributePrototype(ProfileAttributePrototypeJSON().apply { name = "Team"; type = "string" }).id!!
        prototypes.createProfileAttributePrototype(ProfileAttributePrototypeJSON().apply { name = "Room" })
        prototypes.updateProfileAttributePrototype(team, ProfileAttributePrototypeJSON().apply { setShowOnUserList(true) })
        assertEquals(true, prototypes.getProfileAttributePrototype(team, null)!!.isShowOnUserList)
        prototypes.deleteProfileAttributePrototype(team, null)
        // Only Room remains after Team is deleted, and reading Team back yields null.
        assertEquals(listOf("Room"), prototypes.getProfileAttributePrototypePage(null, null).items.map { it.name })
        assertNull(prototypes.getProfileAttributePrototype(team))
    }
}
