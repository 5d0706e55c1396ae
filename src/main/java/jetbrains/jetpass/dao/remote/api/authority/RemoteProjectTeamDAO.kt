/*
 * Adapts project teams to a remote REST client: teams are read through the client's page and item
 * calls, and roles, membership and team updates are written through sub-clients keyed by the team
 * id. The four membership methods follow one order: wrap team and member in IdRemoteRelationEnd,
 * check both exist, call the client, turn any WebApplicationException into the DAO's own error via
 * wrapClientException, then run remoteAPI.syncNow before returning. Creating or deleting a team
 * here throws UnsupportedOperationException.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectTeamClient
import jetbrains.jetpass.dao.api.authority.ProjectTeamDAO
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery
import jetbrains.jetpass.dao.remote.api.RemoteAuthHolderNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The default field selection given to the base class asks only for the team id plus the ids of
 * its aliases, project and project roles.
 */
class RemoteProjectTeamDAO(val client: ProjectTeamClient) : RemoteAuthHolderNamedMutableDAO<ProjectTeam, ProjectTeamJSON, Partial.ProjectTeam>(Partial.projectTeam(
        Partial.ProjectTeam.ID,
        Partial.ProjectTeam.ALIASES(Partial.Alias.ID),
        Partial.ProjectTeam.PROJECT(Partial.Project.ID),

        Partial.ProjectTeam.PROJECT_ROLES(Partial.ProjectRole.ID)
)), ProjectTeamDAO {

    override fun doDeleteRole(id: String, roleId: String) {
        client.getProjectrolesClient(id).removeProjectRole(roleId)
    }

    /**
     * Both ends are checked before any request, so a missing team or group fails without touching
     * the server; the add call asks back only the group id.
     */
    override fun includeGroup(teamId: String, groupId: String): UserGroup {
        val parentQuery = IdRemoteRelationEnd(this, teamId);
        val childQuery = IdRemoteRelationEnd(remoteAPI.userGroupDAO, groupId);

        // Only the team's checked id is used for routing, because the group travels as the JSON
        // body.
        val parentId = parentQuery.checkExists()
        childQuery.checkExists()
        val childJSON = childQuery.toJSON()
        val propPartial = childQuery.dao.createPartial("id")

        val dao = parentQuery.dao
        val group = try {
            client.getGroupsClient(parentId).addGroup(childJSON, propPartial)
        } catch (ex: WebApplicationException) {
            // Client errors are reported against the team id, not the group id.
            throw dao.wrapClientException(ex, parentId)
        }
        // The group is resolved only after the sync, so the lookup by the returned id runs on
        // refreshed data.
        dao.remoteAPI.syncNow()
        return childQuery.resolve(group.id)
    }

    /**
     * Defaults keepUsers to false.
     */
    override fun removeGroup(teamId: String, groupId: String) = removeGroup(teamId, groupId, false)

    /**
     * keepUsers is forwarded unchanged to the client; its effect is decided by the server.
     */
    override fun removeGroup(teamId: String, groupId: String, keepUsers: Boolean) {
        val parentQuery = IdRemoteRelationEnd(this, teamId);
        val childQuery = IdRemoteRelationEnd(remoteAPI.userGroupDAO, groupId);

        val parentId = parentQuery.checkExists()
        val childId = childQuery.checkExists()

        val dao = parentQuery.dao
        try {
            client.getGroupsClient(parentId).removeGroup(childId, keepUsers)
        } catch (ex: WebApplicationException) {
            throw dao.wrapClientException(ex, parentId)
        }
        // The sync runs only when the remove call did not throw.
        dao.remoteAPI.syncNow();
    }

    /**
     * Mirrors includeGroup, but goes through the team's own-users client and resolves through the
     * user DAO.
     */
    override fun includeUser(teamId: String, userId: String): User {
        val parentQuery = IdRemoteRelationEnd(this, teamId);
        val childQuery = IdRemoteRelationEnd(remoteAPI.userDAO, userId);


        val parentId = parentQuery.checkExists()
        childQuery.checkExists()
        val childJSON = childQuery.toJSON()
        val propPartial = childQuery.dao.createPartial("id")

        val dao = parentQuery.dao
        val user = try {
            client.getOwnUsersClient(parentId).addUser(childJSON, propPartial)
        } catch (ex: WebApplicationException) {
            throw dao.wrapClientException(ex, parentId)
        }
        dao.remoteAPI.syncNow()

        return childQuery.resolve(user.id)
    }

    override fun removeUser(teamId: String, userId: String) {
        val parentQuery = IdRemoteRelationEnd(this, teamId);
        val childQuery = IdRemoteRelationEnd(remoteAPI.userDAO, userId);

        val parentId = parentQuery.checkExists()
        val childId = childQuery.checkExists()

        val dao = parentQuery.dao
        try {
            client.getOwnUsersClient(parentId).removeUser(childId)
        } catch (ex: WebApplicationException) {
            throw dao.wrapClientException(ex, parentId)
        }
        dao.remoteAPI.syncNow();
    }

    /**
     * All groups are sent in one absorb request, so an empty iterable still makes a call with an
     * empty array.
     */
    override fun absorbGroups(team: ProjectTeam, absorbMembers: Boolean, groups: Iterable<UserGroup>): ProjectTeam {
        val groupJSON = groups.map { remoteAPI.userGroupDAO.toJSON(it) }
        val id = team.id
        val json = try {
            client.absorb(id, groupJSON.toTypedArray(), absorbMembers, this.createPartial("id"))
        } catch (ex: WebApplicationException) {
            // Errors pass null as the id, since no single entity is named.
            throw wrapClientException(ex, null)
        }
        remoteAPI.syncNow()
        // The team is re-read by the id from the response, requested with only the id field, after
        // the sync.
        return getNotNull(json.id)
    }

    /**
     * Teams exist only as part of projects, so this path is refused.
     */
    override fun doCreate(json: ProjectTeamJSON, partial: FieldPartial<Partial.ProjectTeam>): ProjectTeamJSON {
        throw UnsupportedOperationException("Teams are created with projects")
    }

    override fun doUpdate(id: String, change: ProjectTeamJSON) {
        client.updateProjectTeam(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        throw UnsupportedOperationException("Teams are deleted with projects")
    }

    override fun toJSON(item: ProjectTeam): ProjectTeamJSON {
        return ProjectTeamJSON.wrap(item)
    }

    /**
     * Builds an empty team body carrying only the id.
     */
    override fun newJSON(id: String): ProjectTeamJSON {
        val json = ProjectTeamJSON()
        json.id = id
        return json
    }

    override fun getPermissionQuery(authHolderId: String): PermissionQuery {
        return remoteAPI.permissionCache.team(authHolderId, true);
    }

    override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON {
        return client.getProjectrolesClient(id).addProjectRole(roleJSON, partial);
    }

    /**
     * Selects one named field; absorbGroups passes "id" to get back a minimal response.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.ProjectTeam> {
        return Partial.projectTeam(Partial.ProjectTeam(fieldName))
    }

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.ProjectTeam>): Page<ProjectTeamJSON> {
        return client.getProjectTeamPage(filter, partial)
    }

    /**
     * A null result from the client is passed on as is.
     */
    override fun fetchItem(id: String, partial: FieldPartial<Partial.ProjectTeam>): ProjectTeamJSON? {
        return client.getProjectTeam(id, partial)
    }
}
