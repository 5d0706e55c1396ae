/*
 * Adapts the generic remote named-DAO machinery to user groups by forwarding page, item, create,
 * update, delete and role calls to a UserGroupClient. The subgroup and user relation methods first
 * check that both ends exist, then call the matching sub-client for the parent group. They convert
 * a WebApplicationException into the error from wrapClientException, and call remoteAPI.syncNow
 * after a successful change. For update events, cached group proxies in dataStore have
 * user-related fields reset through their invocation handlers before the superclass handles the
 * event.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserGroupClient
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.remote.api.RemoteAuthHolderNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.proxyInvocationHandler
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.OrganizationRoleJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON

/**
 * The default partial requests the id, aliases, parent id, team ids, and project and organization
 * role ids. Users and user count are not part of it.
 */
class RemoteUserGroupDAO(var client: UserGroupClient) : RemoteAuthHolderNamedMutableDAO<UserGroup, UserGroupJSON, Partial.UserGroup>(
    Partial.userGroup(
        Partial.UserGroup.ID,
        Partial.UserGroup.ALIASES(),
        Partial.UserGroup.PARENT(Partial.UserGroup.ID),
        Partial.UserGroup.TEAMS(Partial.ProjectTeam.ID),
        Partial.UserGroup.PROJECT_ROLES(Partial.ProjectRole.ID),
        Partial.UserGroup.ORGANIZATION_ROLES(Partial.OrganizationRole.ID)
    )
) {
  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.UserGroup>): Page<UserGroupJSON> = client.getUserGroupPage(filter, partial)

  override fun fetchItem(id: String, partial: FieldPartial<Partial.UserGroup>): UserGroupJSON? = client.getUserGroup(id, partial)

  /**
   * Builds a partial that selects one field by name. Add and merge pass "id" so the server
   * response carries only the identifier.
   */
  override fun createPartial(fieldName: String) = Partial.userGroup(Partial.UserGroup(fieldName))

  override fun doCreate(json: UserGroupJSON, partial: FieldPartial<Partial.UserGroup>): UserGroupJSON = client.createUserGroup(json, partial)

  override fun doUpdate(id: String, change: UserGroupJSON) {
    client.updateUserGroup(id, change)
  }

  override fun doDelete(id: String, successor: String?) {
    client.deleteUserGroup(id, successor)
  }

  override fun toJSON(item: UserGroup): UserGroupJSON = UserGroupJSON.wrap(item)

  /**
   * Only the id is set; every other field of the new JSON keeps its default.
   */
  override fun newJSON(id: String) = UserGroupJSON().also { it.id = id }

  override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>) =
      client.getProjectrolesClient(id).addProjectRole(roleJSON, partial)

  override fun doCreateRole(id: String, roleJSON: OrganizationRoleJSON, partial: FieldPartial<Partial.OrganizationRole>) =
      client.getOrganizationRolesClient(id).addOrganizationRole(roleJSON, partial)

  /**
   * Removes through the project roles client only; organization roles go through
   * doDeleteOrganizationRole instead.
   */
  override fun doDeleteRole(id: String, roleId: String) {
    client.getProjectrolesClient(id).removeProjectRole(roleId)
  }

  override fun doDeleteOrganizationRole(id: String, roleId: String) {
    client.getOrganizationRolesClient(id).removeOrganizationRole(roleId)
  }

  @Throws(DataAccessException::class)
  fun addSubgroup(parentId: String, childId: String): UserGroup {
    // The child end is bound to remoteAPI.userGroupDAO rather than to this, so the child is
    // checked and resolved through that DAO.
    val childDAO = remoteAPI.userGroupDAO
    val parentEnd = IdRemoteRelationEnd(this, parentId)
    val childEnd = IdRemoteRelationEnd(childDAO, childId)

    // Both existence checks run before any remote call, and only the parent's checked id addresses
    // the subgroups client.
    val checkedParentId = parentEnd.checkExists()
    childEnd.checkExists()
    val childJSON = childEnd.toJSON()
    val idPartial = childEnd.dao.createPartial("id")
    // The run block yields the server's item, whose id childEnd.resolve turns into a UserGroup.
    // syncNow is skipped when the add call throws.
    return parentEnd.dao.run {
      val item = try {
        client.getSubgroupsClient(checkedParentId).addSubgroup(childJSON, idPartial)
      } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, checkedParentId)
      }
      remoteAPI.syncNow()
      item
    }.let { childEnd.resolve(it.id) }
  }

  @Throws(DataAccessException::class)
  fun removeSubgroup(parentId: String, childId: String) {
    val parentEnd = IdRemoteRelationEnd(this, parentId)
    // Unlike addSubgroup, the child end here uses this DAO.
    val childEnd = IdRemoteRelationEnd(this, childId)

    // The parent is checked first, then the child; either failure stops the method before the
    // removal call.
    val (checkedParentId, checkedChildId) = parentEnd.checkExists() to childEnd.checkExists()
    parentEnd.dao.run {
      try {
        client.getSubgroupsClient(checkedParentId).removeSubgroup(checkedChildId)
      } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, checkedParentId)
      }
      remoteAPI.syncNow()
    }
  }

  /**
   * Mirrors addSubgroup, with the user DAO as the child end and the users sub-client, and returns
   * the resolved User.
   */
  @Throws(DataAccessException::class)
  fun addUser(groupID: String, userID: String): User {
    val childDAO = remoteAPI.userDAO
    val parentEnd = IdRemoteRelationEnd(this, groupID)
    val childEnd = IdRemoteRelationEnd(childDAO, userID)

    val checkedParentId = parentEnd.checkExists()
    childEnd.checkExists()
    val childJSON = childEnd.toJSON()
    val idPartial = childEnd.dao.createPartial("id")
    return parentEnd.dao.run {
      val item = try {
        client.getUsersClient(checkedParentId).addUser(childJSON, idPartial)
      } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, checkedParentId)
      }
      remoteAPI.syncNow()
      item
    }.let { childEnd.resolve(it.id) }
  }

  @Throws(DataAccessException::class)
  fun removeUser(groupID: String, userID: String) {
    val childDAO = remoteAPI.userDAO
    val parentEnd = IdRemoteRelationEnd(this, groupID)
    val childEnd = IdRemoteRelationEnd(childDAO, userID)

    val (checkedParentId, checkedChildId) = parentEnd.checkExists() to childEnd.checkExists()
    parentEnd.dao.run {
      try {
        client.getUsersClient(checkedParentId).removeUser(checkedChildId)
      } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, checkedParentId)
      }
      remoteAPI.syncNow()
    }
  }

  fun getRootUserGroup(): UserGroup {
    // Only the root's id is requested; getNotNull then loads the full group through this DAO.
    val rootGroup = client.root<Partial.UserGroup>(Partial.userGroup(Partial.UserGroup.ID))
    return getNotNull(rootGroup.id)
  }

  fun merge(
      groups: Iterable<UserGroup>,
      name: String?,
      description: String?,
      authJoin: Boolean?,
      requiredTwoFactorAuthentication: Boolean?,
      projectUUID: String?,
      parentGroupUUID: String?): UserGroup {
    // Each group is wrapped as JSON, and the null arguments are passed to the client as given.
    val groupJSONs = groups.map { toJSON(it) }.toTypedArray()
    val idPartial = createPartial("id")

    val merged = try {
      client.merge(name, description, authJoin,
          requiredTwoFactorAuthentication,
          projectUUID, parentGroupUUID,
          groupJSONs, idPartial)
    } catch (ex: WebApplicationException) {
      // No single group owns a merge, so no id is given as context for the error.
      throw wrapClientException(ex, null)
    }
    remoteAPI.syncNow()

    return getNotNull(merged.id)
  }

  fun refreshGroupUsers(groupId: String) {
    // Throws IllegalArgumentException when the group is not in dataStore or has no proxy handler.
    dataStore[PackedID(groupId)]?.proxyInvocationHandler()?.apply {
      resetField(Partial.UserGroup.USERS().name)
      resetField(Partial.UserGroup.USER_COUNT.name)
    } ?: throw IllegalArgumentException("No group with id " + groupId + " resolved")
  }

  override fun newEvent(event: Event) {
    // Only UPDATE events get the extra resets; every event still reaches super.newEvent.
    if (Event.Type.fromString(event.type) == Event.Type.UPDATE) {
      var itemId: String? = event.targetId
      // Walks up the ancestors and resets users on each ancestor but not on the target itself. For
      // C under B under A, B and then A are refreshed, and the loop stops at A's null parent. It
      // also stops at any id missing from dataStore.
      while (itemId != null) {
        val group = dataStore[PackedID(itemId)] ?: break
        val parent = group.parent
        if (parent == null) {
          break
        } else {
          itemId = parent.id
        }
        remoteAPI.userGroupDAO.refreshGroupUsers(itemId)
      }

      // When a change touches "teams", each cached member's transitive teams are reset. If the
      // group is not cached, nothing is reset.
      if (event.changes.asSequence().map { it.fieldName }.contains("teams")) {
        dataStore[PackedID(event.targetId)]?.users?.mapNotNull { it.proxyInvocationHandler() }
            ?.forEach { it.resetField(Partial.User.TRANSITIVE_TEAMS().name) }
      }
    }

    super.newEvent(event)
  }
}
