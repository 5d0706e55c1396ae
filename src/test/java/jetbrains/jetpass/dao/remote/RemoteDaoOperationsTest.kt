/*
 * Tests the operations of RemoteAPI DAOs beyond create, update and delete, each run against the
 * stub hub. Items are mostly seeded into the stub's store before stand.api(), so the first sync
 * caches them; a call that changes the server is then checked either through the DAO cache or
 * through the raw store via stand.item and store().children. Where the store is changed directly,
 * a syncNow is needed before the cache shows the change. Several operations are imported extension
 * functions such as addRole, merge and includeUser, called on the DAOs as if they were members.
 */
package jetbrains.jetpass.dao.remote

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.auth.module.rest.client.api.LdapUserDetails
import jetbrains.jetpass.auth.module.rest.client.json.LdapdetailsJSON
import jetbrains.jetpass.dao.remote.api.absorbGroups
import jetbrains.jetpass.dao.remote.api.addRole
import jetbrains.jetpass.dao.remote.api.addSubgroup
import jetbrains.jetpass.dao.remote.api.addUser
import jetbrains.jetpass.dao.remote.api.includeGroup
import jetbrains.jetpass.dao.remote.api.includeUser
import jetbrains.jetpass.dao.remote.api.merge
import jetbrains.jetpass.dao.remote.api.removeGroup
import jetbrains.jetpass.dao.remote.api.removeUser
import jetbrains.jetpass.pojo.api.settings.SMTPSettingsImpl
import jetbrains.jetpass.rest.dto.EmailJSON
import jetbrains.jetpass.rest.dto.OrganizationJSON
import jetbrains.jetpass.rest.dto.OrganizationRoleJSON
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ProfileJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.SmtpMessageJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The operations of the DAOs beyond create, update and delete. */
class RemoteDaoOperationsTest {
    private val stand = DaoStand()

    @AfterEach
    fun stop() = stand.close()

    /**
     * Reduces any iterable of DAO items to its set of ids, so results compare as sets and order
     * does not matter.
     */
    private fun ids(items: Iterable<*>) = items.map { (it as IdItem).id }.toSet()

    @Test
    fun userOperations() {
        // Seeded before the API so the first sync caches the license settings read below.
        val license = stand.add("settings", """{"type":"license","name":"License"}""")
        val project = stand.add("projects", """{"name":"P","key":"P"}""")
        val api = stand.api()
        val users = api.userDAO
        // Invite creates a user whose login is the email, as the check below shows.
        val ann = users.invite("ann@example.com")
        val annId = ann.id
        val bobId = users.invite("bob@example.com").id
        assertEquals("ann@example.com", ann.login)
        // Merging bob into ann keeps ann's id and removes bob from the cache.
        assertEquals(annId, users.merge(ann, users.getNotNull(bobId)).id)
        assertNull(users.get(bobId))

        users.verifyContact(annId, ProfileJSON().apply { email = EmailJSON().apply { email = "ann@example.com" } })
        // Checked on the server store, as the email sits in the nested profile.email.email field.
        assertEquals("ann@example.com", stand.item("users", annId)["profile"]["email"]["email"].asText())

        // Given a plain LdapdetailsJSON, the returned item has the LDAP details interface.
        val details = users.addUserDetails(annId, LdapdetailsJSON())
        assertTrue(details is LdapUserDetails)
        val detailsId = details.id
        assertEquals(setOf(detailsId), ids(users.getNotNull(annId).details))
        users.removeUserDetails(annId, detailsId)
        // Removal also drops the details from userDetailsDAO's cache, not only from the user.
        assertNull(api.userDetailsDAO.get(detailsId))

        val licenseSettings = api.settingsDAO.getLicenseSettings()
        // addLicense returns the license settings item itself, so its id is the seeded license id.
        assertEquals(license, users.addLicense(ann, licenseSettings).id)
        // Read again from the DAO, so the change is already visible in the cache without a
        // syncNow.
        assertEquals(setOf(annId), ids(api.settingsDAO.getLicenseSettings().users))
        users.removeLicense(ann, licenseSettings)
        assertEquals(emptySet<String>(), ids(api.settingsDAO.getLicenseSettings().users))

        // The key is given in OpenSSH format; its trailing word becomes the comment and a
        // fingerprint is computed for later removal.
        val key = users.addSshPublicKey(annId, SshPublicKeyJSON().apply { openSshKey = "ssh-rsa AAAAB3NzaC1yc2E= ann@host" }) as SshPublicKeyJSON
        assertEquals("ann@host", key.comment)
        assertEquals(1, users.getNotNull(annId).sshPublicKeys.count())
        // Removal goes by the fingerprint, not by the key text.
        users.removeSshPublicKey(annId, key.fingerPrint!!)
        assertEquals(0, stand.hub.store().children("users", annId, "sshpublickeys").size)

        // The server returns the token value, which is only checked to be present.
        val token = users.addPermanentToken(ann, PermanentTokenJSON().apply { name = "ci" }) as PermanentTokenJSON
        assertNotNull(token.token)
        users.removePermanentToken(ann, token)
        // Refresh tokens and approved scopes are added straight on the stub, so the syncNow below
        // is needed before the cached user lists them.
        stand.hub.store().addChild("users", annId, "refreshtokens", stand.hub.json("""{"id":"refresh-1"}"""))
        stand.hub.store().addChild("users", annId, "approvedscopes", stand.hub.json("""{"id":"scope-1"}"""))
        api.syncNow()
        // single() fails unless the sync brought exactly the one child added above.
        users.removeRefreshToken(ann, users.getNotNull(annId).refreshTokens.single())
        users.removeApprovedScope(ann, users.getNotNull(annId).approvedScopes.single())
        // All three child lists are checked empty on the server, the permanent token included.
        for (sub in listOf("permanenttokens", "refreshtokens", "approvedscopes")) {
            assertEquals(0, stand.hub.store().children("users", annId, sub).size, sub)
        }

        val favorite = users.addFavoriteProject(ann, api.projectDAO.getNotNull(project))
        // The returned favorite is the cached project instance itself.
        assertSame(api.projectDAO.getNotNull(project), favorite)
        assertEquals(setOf(project), ids(users.getNotNull(annId).favoriteProjects))
        users.removeFavoriteProject(ann, favorite)
        assertEquals(emptySet<String>(), ids(users.getNotNull(annId).favoriteProjects))

        // Set directly in the store with no sync, so removeUserLocale acts on the server without
        // the cache knowing the locale.
        stand.hub.store().update("users", annId, stand.hub.json("""{"profile":{"locale":{"locale":"de"}}}"""))
        users.removeUserLocale(ann)
        assertNull(stand.item("users", annId)["profile"]["locale"])
    }

    @Test
    fun agreementAndPersonalDataAreTheCallers() {
        stand.add("settings", """{"type":"PublicSettingsJSON","endUserAgreement":{"enabled":true,"majorVersion":2,"minorVersion":1}}""")
        // An API acting as carol through the resource-owner flow, not as the service.
        val api = stand.userApi("carol")
        val consent = api.userDAO.acceptEndUserAgreement()
        // The consent carries the major version of the agreement seeded in the public settings.
        assertEquals(2, consent.majorVersion)
        // Personal data is a list of name/value pairs, one of them being the login.
        assertTrue(api.userDAO.getPersonalData().contains(listOf("login", "carol")))
    }

    @Test
    fun groupOperations() {
        // The root group is made by the stub; devs and ops both start directly under it.
        val root = stand.hub.rootGroupId()
        val devs = stand.add("usergroups", """{"type":"userGroup","name":"Devs","parent":{"id":"$root"}}""")
        val ops = stand.add("usergroups", """{"type":"userGroup","name":"Ops","parent":{"id":"$root"}}""")
        val ann = stand.add("users", """{"type":"UserJSON","login":"ann"}""")
        val api = stand.api()
        val groups = api.userGroupDAO
        assertEquals(root, groups.getRootUserGroup().id)
        // addUser returns the updated user, whose groups now include devs.
        val user = groups.addUser(groups.getNotNull(devs), api.userDAO.getNotNull(ann))
        assertEquals(setOf(devs), ids(user.groups))
        assertEquals(setOf(ann), ids(groups.getNotNull(devs).users))
        groups.addSubgroup(groups.getNotNull(devs), groups.getNotNull(ops))
        assertSame(groups.getNotNull(devs), groups.getNotNull(ops).parent)
        // removeSubgroup takes ids rather than items; the removed group moves back under the root
        // group, as the next check shows.
        groups.removeSubgroup(devs, ops)
        assertSame(groups.getRootUserGroup(), groups.getNotNull(ops).parent)
        groups.removeUser(groups.getNotNull(devs), user)
        assertEquals(emptySet<String>(), ids(api.userDAO.getNotNull(ann).groups))
        // Merging keeps the first group's id and removes the second; merge can return null, so the
        // result is asserted non-null.
        val merged = groups.merge(groups.getNotNull(devs), groups.getNotNull(ops))!!
        assertEquals(devs, merged.id)
        assertNull(groups.get(ops))
    }

    @Test
    fun teamOperations() {
        // The team is joined to the project through the project's team field, so the team calls
        // below can take either the project or the team.
        val team = stand.add("projectteams", """{"type":"ProjectTeamJSON","name":"T"}""")
        val project = stand.add("projects", """{"name":"P","key":"P","team":{"id":"$team"}}""")
        val ann = stand.add("users", """{"type":"UserJSON","login":"ann"}""")
        val bob = stand.add("users", """{"type":"UserJSON","login":"bob"}""")
        // Bob is in the team only through devs, while ann is in qa.
        val devs = stand.add("usergroups", """{"type":"userGroup","name":"Devs","users":[{"id":"$bob"}]}""")
        val qa = stand.add("usergroups", """{"type":"userGroup","name":"QA","users":[{"id":"$ann"}]}""")
        val api = stand.api()
        val teams = api.projectTeamDAO
        val p = api.projectDAO.getNotNull(project)
        // includeUser takes the project and adds the user to its team.
        teams.includeUser(p, api.userDAO.getNotNull(ann))
        assertEquals(setOf(team), ids(api.userDAO.getNotNull(ann).teams))
        teams.includeGroup(p, api.userGroupDAO.getNotNull(devs))
        assertEquals(setOf(team), ids(api.userGroupDAO.getNotNull(devs).teams))
        // With keepUsers true the group's members stay in the team as direct members, so bob's
        // teams still hold it below.
        teams.removeGroup(teams.getNotNull(team), api.userGroupDAO.getNotNull(devs), keepUsers = true)
        assertEquals(setOf(team), ids(api.userDAO.getNotNull(bob).teams))
        teams.removeUser(p, api.userDAO.getNotNull(ann))
        assertEquals(emptySet<String>(), ids(api.userDAO.getNotNull(ann).teams))
        // absorbGroups returns the team; qa is then among the team's groups.
        assertEquals(team, teams.absorbGroups(p, false, api.userGroupDAO.getNotNull(qa)).id)
        assertEquals(setOf(team), ids(api.userGroupDAO.getNotNull(qa).teams))
    }

    @Test
    fun rolesAreGrantedAndRevokedOnHolders() {
        val role = stand.add("roles", """{"name":"Developer","key":"dev"}""")
        val project = stand.add("projects", """{"name":"P","key":"P"}""")
        val org = stand.add("organizations", """{"name":"O"}""")
        val group = stand.add("usergroups", """{"type":"userGroup","name":"Devs"}""")
        val team = stand.add("projectteams", """{"type":"ProjectTeamJSON","name":"T"}""")
        val api = stand.api()
        // One grant description serves every holder; role and project are given only by id.
        val grant = ProjectRoleJSON().apply {
            this.role = RoleJSON().apply { id = role }
            this.project = ProjectJSON().apply { id = project }
        }
        // The same addRole and removeRole calls run on users, groups and teams, one pass per
        // holder.
        val holders = listOf(api.userDAO to stand.hub.guestId(), api.userGroupDAO to group, api.projectTeamDAO to team)
        for ((dao, holder) in holders) {
            val granted: ProjectRole = dao.addRole(holder, grant)
            // The role and project of the grant resolve to the cached role and project objects.
            assertSame(api.roleDAO.getNotNull(role), granted.role)
            assertSame(api.projectDAO.getNotNull(project), granted.project)
            val grantedId = granted.id
            // The holder lists exactly this one grant; removing it must empty the list again and
            // drop it from projectRoleDAO.
            assertEquals(setOf(grantedId), ids(dao.getNotNull(holder).projectRoles))
            dao.removeRole(holder, grantedId)
            assertNull(api.projectRoleDAO.get(grantedId))
            assertEquals(emptySet<String>(), ids(dao.getNotNull(holder).projectRoles))
        }
        // Organization roles are granted in the same way, with the organization given by id.
        val orgRole = api.userGroupDAO.addOrganizationRole(group, OrganizationRoleJSON().apply {
            this.role = RoleJSON().apply { id = role }
            organization = OrganizationJSON().apply { id = org }
        })
        assertSame(api.organizationDAO.getNotNull(org), orgRole.organization)
        // The server stores the group as the grant's owner.
        assertEquals(group, stand.item("organizationroles", orgRole.id)["owner"]["id"].asText())
        val orgRoleId = orgRole.id
        api.userGroupDAO.removeOrganizationRole(group, orgRoleId)
        assertNull(api.organizationRoleDAO.get(orgRoleId))
    }

    @Test
    fun settingsOperations() {
        val smtp = stand.add("settings", """{"type":"SmtpSettingsJSON","host":"mail.example.com"}""")
        val license = stand.add("settings", """{"type":"license","name":"License"}""")
        stand.add("settings", """{"type":"BackupSettingsJSON"}""")
        // Ann is in this group and has an email, so the auto-join and mailing checks below can
        // reach her.
        val group = stand.add("usergroups", """{"type":"userGroup","name":"Devs"}""")
        val ann = stand.add("users", """{"type":"UserJSON","login":"ann","groups":[{"id":"$group"}],
            "profile":{"email":{"email":"ann@example.com"}}}""")
        val api = stand.api()
        val settings = api.settingsDAO
        settings.testEmail("admin@example.com")
        // The stub records sent mail; the test email is the first entry.
        assertEquals("admin@example.com", stand.hub.accounts.mail().single()["to"].asText())
        // Of the two recipients only ann is a user with that address; with the flag true just her
        // mail is recorded, drop(1) skipping the test email.
        settings.sendSMTPMessage(SmtpMessageJSON().apply { subject = "Hi"; to = listOf("ann@example.com", "x@example.com") }, true)
        assertEquals(listOf("ann@example.com"), stand.hub.accounts.mail().drop(1).map { it["to"].asText() })
        assertNotNull(settings.backup("2"))
        // The backup is seen on the server as lastBackup.targetVersion of the backup settings,
        // holding the version passed in.
        assertEquals("2", stand.hub.store().all("settings").first { it["type"].asText() == "BackupSettingsJSON" }["lastBackup"]["targetVersion"].asText())

        settings.update(smtp, SMTPSettingsImpl().apply { host = "smtp.example.com" })
        // An update is seen in the cache at once, without a sync.
        assertEquals("smtp.example.com", settings.getSmtpSettings().host)
        settings.reset(smtp)
        // Unlike update, reset is only seen in the cache after a sync.
        api.syncNow()
        assertEquals("mail.example.com", settings.getSmtpSettings().host)

        val licenseSettings = settings.getLicenseSettings()
        // Ann belongs to the auto-join group, so she gains the license; removing the group takes
        // the license away again.
        settings.addAutoJoinGroup(licenseSettings, api.userGroupDAO.getNotNull(group))
        assertEquals(setOf(group), ids((settings.getNotNull(license) as LicenseSettings).autoJoinGroups))
        assertEquals(setOf(license), ids(api.userDAO.getNotNull(ann).licenses))
        settings.removeAutoJoinGroup(licenseSettings, api.userGroupDAO.getNotNull(group))
        assertEquals(emptySet<String>(), ids(api.userDAO.getNotNull(ann).licenses))
    }

    @Test
    fun widgetArchivesDiagnosticsAndPermissionKeys() {
        stand.add("metrics", """{"serverStartTime":1}""")
        val read = stand.add("permissions", """{"key":"read","service":{"id":"${stand.hub.serviceId()}"}}""")
        stand.add("permissions", """{"key":"read","service":{"id":"${StubHub.HUB_ID}"}}""")
        val api = stand.api()
        // A zip holding a manifest, which gives the widget key, and a page file.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { z ->
                z.putNextEntry(ZipEntry("manifest.json")); z.write("""{"key":"clock","version":"1.0"}""".toByteArray())
                z.putNextEntry(ZipEntry("index.html")); z.write("<p>clock</p>".toByteArray())
            }
        }.toByteArray()
        // previewArchive reads the key from the manifest; create then stores the widget with the
        // same key.
        assertEquals("clock", api.widgetDAO.previewArchive(zip.inputStream()).key)
        val widget = api.widgetDAO.create(zip.inputStream())
        assertEquals("clock", widget.key)
        // The stored archive comes back byte for byte.
        assertEquals(zip.toList(), api.widgetDAO.getArchive(widget.id).readBytes().toList())
        assertEquals("<p>clock</p>", String(api.widgetDAO.getFileFromArchive(widget.id, "index.html").readBytes()))

        api.metricsDAO.dumpDiagnostics()
        // The stub records one diagnostics dump per call.
        assertEquals(1, stand.hub.accounts.diagnostics().size)

        // Both permissions keyed read count, one for this service and one for the hub service.
        assertEquals(2, api.permissionDAO.getByKey("read").count())
        // With a service id, getByKey narrows to one permission and returns the cached instance;
        // with no match it returns null.
        assertSame(api.permissionDAO.getNotNull(read), api.permissionDAO.getByKey("read", stand.hub.serviceId()))
        assertNull(api.permissionDAO.getByKey("write", stand.hub.serviceId()))
    }
}
