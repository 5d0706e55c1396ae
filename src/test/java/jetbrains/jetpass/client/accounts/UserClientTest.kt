/*
 * Runs the user client end to end against a StubHub server. The tests cover creating, updating and
 * deleting users with a successor, inviting and verifying contacts, merging users, the
 * caller-specific calls made under a user's own token, and each of the user's sub-collection
 * clients. The children helper reads sub-collection ids straight from the store, so removals can
 * be checked without going through the client. Each test gets its own hub, because JUnit builds a
 * new instance for each test method.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.EmailJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ProfileJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.ws.rs.BadRequestException
import javax.ws.rs.ForbiddenException
import javax.ws.rs.NotFoundException

class UserClientTest {
    private val hub = StubHub().start(0)
    private val hubClient = HubClient.builder().build(hub.baseUrl())
    private val accounts = hubClient.getAccountsClient(hub.serviceId(), hub.serviceSecret())
    private val users = accounts.userClient
    /**
     * A partial asking only for ID, reused by the helpers and by calls whose other fields the
     * tests do not read.
     */
    private val id = Partial.user(Partial.User.ID)

    @AfterEach
    fun stop() = hub.stop()

    private fun user(login: String) = users.createUser(UserJSON().apply { this.login = login; name = login }, id).id!!
    private fun ref(id: String) = UserJSON().apply { this.id = id }
    /**
     * Returns the ids stored under the user's sub-collection field, read from the store directly.
     */
    private fun children(userId: String, field: String) = hub.store().children("users", userId, field).map { it["id"].asText() }

    @Test
    fun crudAndGuest() {
        val alice = user("alice")
        val bob = user("bob")
        users.updateUser(alice, UserJSON().apply { name = "Alice A." })
        assertEquals("Alice A.", users.getUser(alice, null)!!.name)
        val logins = users.getUserPage(null, Partial.user(Partial.User.ID, Partial.User.LOGIN)).items.map { it.login }
        // The guest user is listed along with the created users.
        assertEquals(setOf("guest", "alice", "bob"), logins.toSet())
        assertEquals(hub.guestId(), accounts.getGuest(id).id)

        // The successor takes over what named the deleted user.
        val project = accounts.projectClient.createProject(ProjectJSON().apply { name = "P"; owner = ref(bob) }).id!!
        users.deleteUser(bob, alice)
        assertNull(users.getUser(bob, null))
        // After bob is deleted with alice as successor, the project he owned is owned by alice.
        assertEquals(alice, accounts.projectClient.getProject(project, Partial.project(Partial.Project.OWNER(Partial.User.ID)))!!.owner!!.id)
        // Bob no longer exists, so deleting him again fails with NotFoundException.
        assertThrows(NotFoundException::class.java) { users.deleteUser(bob, null) }
    }

    @Test
    fun inviteVerifyContactAndMerge() {
        // "nobody" is not an e-mail address, so its result is unsuccessful while carol's invite
        // succeeds.
        val invited = users.invite(listOf("carol@example.com", "nobody"), "Welcome", "http://hub.local", null)
        assertTrue(invited[0].isSuccessful)
        assertFalse(invited[1].isSuccessful, "not an address")
        val carol = invited[0].id
        assertEquals(carol, users.invite(listOf("carol@example.com"), null, null, id)[0].id, "one user per e-mail")
        // Only one mail is recorded across both invites, and it carries the URL passed to the
        // first invite.
        val mail = hub.accounts.mail().single()
        assertEquals("carol@example.com", mail["to"].asText())
        assertTrue(mail["text"].asText().contains("http://hub.local"))

        val email = ProfileJSON().apply { this.email = EmailJSON().apply { this.email = "carol@example.com" } }
        users.verifyContact(carol, email, null)
        assertEquals("carol@example.com", users.getUser(carol, Partial.user(Partial.User.PROFILE()))!!.profile!!.email!!.email)
        val other = ProfileJSON().apply { this.email = EmailJSON().apply { this.email = "x@example.com" } }
        // Verifying an e-mail that differs from the one carol was invited with fails with
        // BadRequestException.
        assertThrows(BadRequestException::class.java) { users.verifyContact(carol, other, null) }

        val dave = user("dave")
        val group = accounts.userGroupClient.createUserGroup(jetbrains.jetpass.rest.dto.UserGroupJSON().apply { name = "g" }, null).id
        accounts.userGroupClient.getUsersClient(group).addUser(ref(dave), id)
        // Carol's id survives the merge; dave is removed, and his group membership and his
        // identity as an alias pass to carol.
        val merged = users.merge("carol", "Carol", null, null, false, arrayOf(ref(carol), ref(dave)), id)
        assertEquals(carol, merged.id)
        assertNull(users.getUser(dave, null))
        val result = users.getUser(carol, Partial.user(Partial.User.NAME, Partial.User.GROUPS(Partial.UserGroup.ID), Partial.User.ALIASES(Partial.Alias.ID)))!!
        assertEquals("Carol", result.name)
        assertEquals(listOf(group), result.groups!!.map { it.id })
        assertEquals(listOf(dave), result.aliases!!.map { it.id })
        // A merge with no source users is rejected with BadRequestException.
        assertThrows(BadRequestException::class.java) { users.merge(null, null, null, null, null, arrayOf(), id) }
    }

    @Test
    fun callerAgreementPersonalDataAndLocale() {
        val erin = hub.addUser("erin", "pw")
        // The public settings turn on the end-user agreement at version 2.1, and the acceptance
        // below reports those numbers back.
        hub.store().create("settings", hub.json("""{"type":"PublicSettingsJSON","endUserAgreement":{"enabled":true,"majorVersion":2,"minorVersion":1}}"""))
        hub.store().update("users", erin, hub.json("""{"profile":{"locale":{"name":"de"}}}"""))
        val flow = hubClient.oAuthClient.resourceOwnerFlow(hub.serviceId(), hub.serviceSecret(), "erin", "pw", listOf(StubHub.HUB_ID))
        // This client acts under erin's own token, so the caller-specific calls below apply to
        // erin.
        val asErin = hubClient.getAccountsClient(flow).userClient

        val consent = asErin.acceptEndUserAgreement(Partial.endUserAgreementConsent(Partial.EndUserAgreementConsent.MAJOR_VERSION,
                Partial.EndUserAgreementConsent.MINOR_VERSION, Partial.EndUserAgreementConsent.TIME, Partial.EndUserAgreementConsent.ACCEPTED))
        assertEquals(listOf(2, 1, true), listOf(consent.majorVersion, consent.minorVersion, consent.isAccepted))
        assertNotNull(consent.time)
        assertTrue(listOf("login", "erin") in asErin.getPersonalData())
        // The service client has no user of its own, so asking for personal data is forbidden.
        assertThrows(ForbiddenException::class.java) { users.getPersonalData() }

        users.removeLocale(erin)
        // The locale stored for erin above is removed from her profile.
        assertFalse(hub.store().get("users", erin)["profile"].has("locale"))
    }

    @Test
    fun subCollections() {
        val alice = user("alice")
        val role = hub.store().create("roles", hub.json("""{"type":"RoleJSON","name":"Developer"}""")).get("id").asText()
        val roleJSON = ProjectRoleJSON().apply { this.role = RoleJSON().apply { id = role } }
        val projectRoles = users.getProjectrolesClient(alice)
        val added = projectRoles.addProjectRole(roleJSON, Partial.projectRole(Partial.ProjectRole.ID)).id!!
        projectRoles.removeProjectRole(added)
        // The project role removed right after being added leaves the user's projectroles empty.
        assertEquals(emptyList<String>(), children(alice, "projectroles"))

        val details = users.getUserdetailsClient(alice).addUserDetail(DetailsJSON(), Partial.details(Partial.Details.ID)).id!!
        // User details are stored in their own collection with a reference back to the user.
        assertEquals(alice, hub.store().get("userdetails", details)["user"]["id"].asText())
        users.getUserdetailsClient(alice).removeUserDetail(details)
        assertNull(hub.store().get("userdetails", details))

        val license = hub.store().create("settings", hub.json("""{"type":"license","licenseName":"L"}""")).get("id").asText()
        assertEquals(license, users.getLicensesClient(alice).addLicense(LicenseJSON().apply { id = license }, Partial.license(Partial.License.ID)).id)
        // Adding a license to the user also adds alice to the license's users.
        assertEquals(listOf(alice), hub.store().children("settings", license, "users").map { it["id"].asText() })
        users.getLicensesClient(alice).removeLicense(license)
        assertEquals(emptyList<String>(), children(alice, "licenses"))

        val keys = users.getSshpublickeysClient(alice)
        val key = SshPublicKeyJSON().apply { openSshKey = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5 alice@laptop" }
        val sshKey = keys.addSshPublicKey(key, Partial.sshPublicKey(Partial.SshPublicKey.FINGER_PRINT, Partial.SshPublicKey.COMMENT))
        // The comment is the last field of the OpenSSH key line.
        assertEquals("alice@laptop", sshKey.comment)
        // Adding the same key a second time fails with BadRequestException.
        assertThrows(BadRequestException::class.java) { keys.addSshPublicKey(key, null) }
        keys.removeSshPublicKey(sshKey.fingerPrint!!)
        // Removing the key a second time by its fingerprint fails with NotFoundException.
        assertThrows(NotFoundException::class.java) { keys.removeSshPublicKey(sshKey.fingerPrint!!) }

        // Tokens issued to a service are listed under the user; removing the refresh token revokes it.
        val carl = hub.addUser("carl", "pw")
        // refreshToken!! requires the flow to have returned a refresh token.
        val refreshToken = hubClient.oAuthClient.resourceOwnerFlow(hub.serviceId(), hub.serviceSecret(), "carl", "pw", listOf(hub.serviceId()), true).refreshToken!!
        // The token's id is read from the store, and single checks that carl has exactly one.
        users.getRefreshtokensClient(carl).removeRefreshToken(children(carl, "refreshtokens").single())
        assertThrows(OAuth2TokenLoadException::class.java) {
            // After removal, refreshing with the token fails with OAuth2TokenLoadException.
            hubClient.oAuthClient.refreshTokenFlow(refreshToken, hub.serviceId(), hub.serviceSecret(), emptyList()).token
        }
        users.getApprovedscopesClient(carl).removeApprovedScope(children(carl, "approvedscopes").single())
        assertEquals(emptyList<String>(), children(carl, "refreshtokens") + children(carl, "approvedscopes"))

        val token = users.getPermanenttokensClient(alice).addPermanentToken(PermanentTokenJSON().apply { name = "ci" },
                Partial.permanentToken(Partial.PermanentToken.ID, Partial.PermanentToken.TOKEN))
        // The token value is present because the partial asks for TOKEN.
        assertNotNull(token.token)
        users.getPermanenttokensClient(alice).removePermanentToken(token.id!!)

        val project = hub.store().create("projects", hub.json("""{"name":"P"}""")).get("id").asText()
        val favorites = users.getFavoriteprojectsClient(alice)
        assertEquals(project, favorites.addFavoriteProject(ProjectJSON().apply { id = project }, Partial.project(Partial.Project.ID)).id)
        favorites.removeFavoriteProject(project)
        // The permanent token and the favorite project removed above leave both sub-collections
        // empty.
        assertEquals(emptyList<String>(), children(alice, "permanenttokens") + children(alice, "favoriteprojects"))
    }
}
