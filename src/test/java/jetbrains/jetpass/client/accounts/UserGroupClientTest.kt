/*
 * Exercises the user-group client against a stub server, with a fresh stub for each test and the
 * stub stopped after each one. The tests create groups through the group helper and then check
 * results in two ways: through further client reads, and directly in the stub's store, so client
 * answers and server state can be compared. One test covers create, update, listing, root lookup,
 * the per-group role sub-clients and delete. The other covers user membership, subgroup parenting
 * and merging two groups into one.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.OrganizationRoleJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import javax.ws.rs.NotFoundException

class UserGroupClientTest {
    /**
     * Field initialisers run in order, so the stub is started before the client below reads its
     * base URL. JUnit builds a new instance, and so a new stub, for every test method.
     */
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())
    private val groups = accounts.userGroupClient
    /**
     * Field selection asking only for the id; the group helper relies on it to read id from the
     * created group.
     */
    private val id = Partial.userGroup(Partial.UserGroup.ID)

    @AfterEach
    fun stop() = hub.stop()

    private fun group(name: String) = groups.createUserGroup(UserGroupJSON().apply { this.name = name }, id).id!!
    /**
     * Asks only for the parent's id through a nested field selection; yields null when the group
     * has no parent.
     */
    private fun parent(group: String) = groups.getUserGroup(group, Partial.userGroup(Partial.UserGroup.PARENT(Partial.UserGroup.ID)))!!.parent?.id

    @Test
    fun crudRootAndRoles() {
        val dev = group("dev")
        val qa = group("qa")
        groups.updateUserGroup(dev, UserGroupJSON().apply { description = "Developers" })
        assertEquals("Developers", groups.getUserGroup(dev, null)!!.description)
        val names = groups.getUserGroupPage(null, Partial.userGroup(Partial.UserGroup.NAME)).items.map { it.name }
        // The listing also holds the group "All Users" that exists before the test, so two
        // creations give three names.
        assertEquals(setOf("All Users", "dev", "qa"), names.toSet())
        assertEquals(hub.rootGroupId(), groups.root<Partial.UserGroup>(id).id)

        val projectRoles = groups.getProjectrolesClient(dev)
        // Adds a role with empty fields and removes it by the returned id in one expression, so
        // the later store check can expect no project roles.
        projectRoles.removeProjectRole(projectRoles.addProjectRole(ProjectRoleJSON(), Partial.projectRole(Partial.ProjectRole.ID)).id!!)
        val organizationRoles = groups.getOrganizationRolesClient(dev)
        val organizationRole = organizationRoles.addOrganizationRole(OrganizationRoleJSON(), Partial.organizationRole(Partial.OrganizationRole.ID)).id!!
        // Reads the stub's store directly, so this checks what the server kept rather than what
        // the client echoed.
        assertEquals(listOf(organizationRole), hub.store().children("usergroups", dev, "organizationroles").map { it["id"].asText() })
        organizationRoles.removeOrganizationRole(organizationRole)
        // The sum is zero only if both role removals reached the server.
        assertEquals(0, hub.store().children("usergroups", dev, "projectroles").size + hub.store().children("usergroups", dev, "organizationroles").size)

        // Deletes qa, passing dev as the second argument; a later read of qa then gives null
        // rather than throwing.
        groups.deleteUserGroup(qa, dev)
        assertNull(groups.getUserGroup(qa, null))
        // The organization role is already gone, so a second removal meets a 404 that surfaces as
        // NotFoundException, unlike the null that getUserGroup gives.
        assertThrows(NotFoundException::class.java) { groups.getOrganizationRolesClient(dev).removeOrganizationRole(organizationRole) }
    }

    @Test
    fun usersSubgroupsAndMerge() {
        val dev = group("dev")
        val qa = group("qa")
        val alice = hub.addUser("alice", "pw")
        groups.getUsersClient(qa).addUser(UserJSON().apply { id = alice }, Partial.user(Partial.User.ID))
        // The lambda re-reads alice's group ids on every call, so later assertions see her current
        // membership.
        val userGroups = { accounts.userClient.getUser(alice, Partial.user(Partial.User.GROUPS(Partial.UserGroup.ID)))!!.groups!!.map { it.id } }
        assertEquals(listOf(qa), userGroups())

        // Passing an existing id moves qa under dev; passing only a name, as a few lines below,
        // creates a new subgroup instead.
        groups.getSubgroupsClient(dev).addSubgroup(UserGroupJSON().apply { id = qa }, id)
        assertEquals(dev, parent(qa))
        val created = groups.getSubgroupsClient(dev).addSubgroup(UserGroupJSON().apply { name = "ops" }, id).id!!
        assertEquals(dev, parent(created))
        groups.getSubgroupsClient(dev).removeSubgroup(created)
        // Removing a subgroup keeps the group and puts it back under the root rather than deleting
        // it.
        assertEquals(hub.rootGroupId(), parent(created))

        // Merges dev and qa under the name team with the root as parent. The surviving id is dev,
        // the first group listed; qa disappears and its member alice ends up in dev.
        val merged = groups.merge("team", null, true, null, null, hub.rootGroupId(), arrayOf(UserGroupJSON().apply { id = dev }, UserGroupJSON().apply { id = qa }), id)
        assertEquals(dev, merged.id)
        assertNull(groups.getUserGroup(qa, null))
        val team = groups.getUserGroup(dev, Partial.userGroup(Partial.UserGroup.NAME, Partial.UserGroup.USERS(Partial.User.ID)))!!
        assertEquals("team", team.name)
        assertEquals(listOf(alice), team.users!!.map { it.id })
        assertEquals(listOf(dev), userGroups())
        assertEquals(hub.rootGroupId(), parent(dev))

        groups.getUsersClient(dev).removeUser(alice)
        // Once alice leaves the merged group she belongs to no group, since qa no longer exists.
        assertEquals(emptyList<String>(), userGroups())
    }
}
