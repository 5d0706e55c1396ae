/*
 * Runs the project, project-team and helpdesk-settings clients end to end against a StubHub
 * server. It checks what each call returns and, where needed, the records the hub stores. JUnit
 * builds a new instance for each test method by default, so every test gets its own hub and
 * accounts client, and stop runs after it. The accounts client authenticates with the hub's
 * service id and secret. The seed helper writes JSON straight into the hub's store for records the
 * tests link to but do not create through a client.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.ProjectHelpdeskSettingsJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.TeamJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** Projects, project teams and helpdesk settings against the stand-in. */
class ProjectClientsTest {
    private val hub = StubHub().start(0)
    private val accounts = HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret())

    @AfterEach
    fun stop() = hub.stop()

    /**
     * Returns the id the store assigned to the new record, read from the JSON node that create
     * returns. Callers use it to link records by id.
     */
    private fun seed(collection: String, json: String) = hub.store().create(collection, hub.json(json)).get("id").asText()

    @Test
    fun projects() {
        val projects = accounts.projectClient
        // The id!! makes the test fail at this point if the server returns a project without an
        // id.
        val a = projects.createProject(ProjectJSON().apply { name = "Alpha One"; key = "A" }).id!!
        val b = projects.createProject(ProjectJSON().apply { name = "Beta"; key = "B"; setArchived(true) }).id!!
        projects.updateProject(a, ProjectJSON().apply { description = "first" })
        assertEquals("first", projects.getProject(a, null)!!.description)
        assertNull(projects.getProject("missing"))
        // Archived projects are listed only when asked for; a query with a space reaches the server as typed.
        assertEquals(setOf("GLOBAL", "A"), projects.getProjectPage(null, null).items.map { it.key }.toSet())
        assertEquals(setOf("GLOBAL", "A", "B"), projects.getProjectPage(ProjectClient.filter().archived(true), null).items.map { it.key }.toSet())
        assertEquals(listOf("A"), projects.getProjectPage(ProjectClient.filter().query("name: {Alpha One}"), null).items.map { it.key })
        assertEquals("GLOBAL", projects.global(null).key)
        val assist = projects.queryAssist("nick: x Al")
        // Caret 10 is the length of "nick: x Al". The suggestion's caret of 17 is the 8 characters
        // of "nick: x " plus the 9 of "Alpha One" that replace "Al".
        assertEquals(10, assist.caret)
        assertEquals(listOf("Alpha One" to 17), assist.suggestions!!.map { it.option to it.caret })
        assertEquals(listOf("error", "field_value", "text"), assist.styleRanges!!.map { it.style })

        // The resource is created through the global resource client and then attached to project
        // a by id alone.
        val resource = accounts.resourceClient.createResource(ResourceJSON().apply { name = "Tracker" }, null).id
        val resources = projects.getResourcesClient(a)
        resources.addResource(ResourceJSON().apply { id = resource })
        assertEquals(listOf("Tracker"), resources.getResourcePage(null, null).items.map { it.name })
        // The license is added through project a's licenses client, read back by the id it
        // returned, then removed so it does not remain on a for the merge below.
        val license = projects.getLicensesClient(a).addLicense(LicenseJSON().apply { licenseName = "Floating" }).id!!
        assertEquals("Floating", projects.getLicensesClient(a).getLicense(license, null).licenseName)
        projects.getLicensesClient(a).removeLicense(license)

        val ann = hub.addUser("ann", "pw")
        val bob = hub.addUser("bob", "pw")
        val teams = projects.getTeamsClient(a)
        teams.addTeam(TeamJSON().apply { users = listOf(UserJSON().apply { id = ann }) })
        teams.addTeam(TeamJSON().apply { users = listOf(UserJSON().apply { id = ann }, UserJSON().apply { id = bob }) })
        assertEquals(2, teams.getTeamPage(null, null).items.size)
        // Ann is in both teams and bob in one, so the whole team counts 2 distinct users, not the
        // 3 memberships.
        assertEquals(2, teams.whole(null).usersTotal)

        // The transitive project roles are the roles granted in the project to users, groups and teams.
        val grant = ProjectRoleJSON().apply { role = RoleJSON().apply { id = seed("roles", """{"name":"Developer"}""") }; project = ProjectJSON().apply { id = a } }
        val group = accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "devs" }, null).id!!
        // The ids are compared as a set, so the order in which the page lists the user's and the
        // group's grants does not matter.
        val granted = setOf(accounts.userClient.getProjectrolesClient(ann).addProjectRole(grant, null).id,
                accounts.userGroupClient.getProjectrolesClient(group).addProjectRole(grant, null).id)
        assertEquals(granted, projects.getTransitiveProjectRolesClient(a).getTransitiveProjectRolePage(null, null).items.map { it.id }.toSet())

        // Merging moves the projects' resources to the new one and removes them.
        val merged = projects.merge("AB", "Alpha and Beta", null, false, arrayOf(ProjectJSON().apply { id = a }, ProjectJSON().apply { id = b }), null)
        assertEquals("Alpha and Beta", merged.name)
        // The merged project holds only the resource that was attached to a. The license was
        // removed earlier, so it is not carried over.
        assertEquals(listOf(resource), merged.resources!!.map { it.id })
        assertNull(projects.getProject(a))
        // The successor is passed as a named argument set to null, so no project takes over from
        // the deleted one.
        projects.deleteProject(merged.id!!, successorId = null)
        assertNull(projects.getProject(merged.id!!))
    }

    @Test
    fun projectTeams() {
        val ann = hub.addUser("ann", "pw")
        val bob = hub.addUser("bob", "pw")
        // Each seeded group has one member: devs holds ann and qa holds bob. This lets the
        // assertions below tell own users apart from users who arrive through a group.
        val devs = seed("usergroups", """{"type":"userGroup","name":"devs","users":[{"id":"$ann"}]}""")
        val qa = seed("usergroups", """{"type":"userGroup","name":"qa","users":[{"id":"$bob"}]}""")
        // A project is created with its team.
        val team = accounts.projectClient.createProject(ProjectJSON().apply { name = "Alpha" }, Partial.project(Partial.Project.TEAM(Partial.ProjectTeam.ID))).team!!.id!!
        val teams = accounts.projectTeamClient

        teams.getGroupsClient(team).addGroup(UserGroupJSON().apply { id = devs }, null)
        teams.getUsersClient(team).addUser(UserJSON().apply { id = bob }, null)
        assertEquals(listOf(devs), teams.getGroupsClient(team).getGroupPage(null, null).items.map { it.id })
        // A team's users are its own users and its groups' members.
        assertEquals(listOf(bob, ann), teams.getUsersClient(team).getUserPage(null, null).items.map { it.id })
        teams.getUsersClient(team).removeUser(bob)
        // Removing a group and keeping its users makes them own users of the team.
        teams.getGroupsClient(team).removeGroup(devs, true)
        assertEquals(listOf(ann), teams.getOwnUsersClient(team).getUserPage(null, null).items.map { it.id })
        // With true, qa's member bob is added to the team's own users, which now hold ann and bob.
        teams.absorb(team, arrayOf(UserGroupJSON().apply { id = qa }), true, null)
        assertEquals(listOf(ann, bob), teams.getOwnUsersClient(team).getUserPage(null, null).items.map { it.id })
        // With false, qa is attached as a group. It is the only group because devs was removed
        // above.
        teams.absorb(team, arrayOf(UserGroupJSON().apply { id = qa }), false, null)
        assertEquals(listOf(qa), teams.getGroupsClient(team).getGroupPage(null, null).items.map { it.id })

        teams.updateProjectTeam(team, ProjectTeamJSON().apply { name = "Renamed" })
        assertEquals("Renamed", teams.getProjectTeam(team, null)!!.name)
        // The page holds one team, the one created together with project Alpha.
        assertEquals(1, teams.getProjectTeamPage(null, null).items.size)
        assertNull(teams.getProjectTeam("missing", null))
    }

    @Test
    fun helpdeskSettings() {
        val a = seed("projects", """{"name":"A","key":"A"}""")
        val b = seed("projects", """{"name":"B","key":"B"}""")
        // The helpdesk setting's parent is stored only as a reference to project a's id.
        val first = seed("helpdesksettings", """{"parent":{"id":"$a"}}""")
        seed("helpdesksettings", """{"parent":{"id":"$b"}}""")
        val settings = accounts.projectHelpdeskSettingsClient
        assertEquals(2, settings.getProjectHelpdeskSettingsPage().items.size)
        settings.updateProjectHelpdeskSettings(first, ProjectHelpdeskSettingsJSON().apply { parent = ProjectJSON().apply { id = b } })
        // The parent comes back with key "B", which is not in the update, so reading a setting
        // resolves its parent reference to the full project.
        assertEquals("B", settings.getProjectHelpdeskSettings(first, null)!!.parent!!.key)
        assertNull(settings.getProjectHelpdeskSettings("missing"))

        val reporters = settings.getReportersClient(first)
        val ann = hub.addUser("ann", "pw")
        reporters.addUser(UserJSON().apply { id = ann })
        assertEquals("ann", reporters.getUser(ann, null).login)
        reporters.removeUser(ann)
        // After the only reporter is removed, the page is empty.
        assertEquals(0, reporters.getUserPage().items.size)
    }
}
