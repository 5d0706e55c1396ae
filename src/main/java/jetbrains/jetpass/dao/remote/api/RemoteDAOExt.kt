/*
 * Extension functions that let callers of the remote DAOs pass domain objects instead of
 * identifiers. Most of them unwrap each object to its id and forward to the DAO member of the same
 * name. The merge helpers turn their varargs into an Iterable and fill the remaining arguments
 * with nulls. The Project overloads take the project's team and forward to the ProjectTeam
 * overloads, so membership changes end up on id-based members.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.authority.AuthorityHolder
import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.dao.remote.api.authority.RemoteProjectTeamDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserGroupDAO

/**
 * With successor left as null, this passes a null successor to the DAO's two-argument delete. A
 * call with only an item resolves to the single-parameter overload below, because Kotlin prefers
 * the candidate that needs no default values.
 */
fun <I : IdItem> RemoteMutableDAO<I, *, *>.delete(item: I, successor: String? = null) = delete(item.id, successor)

fun <I : IdItem> RemoteMutableDAO<I, *, *>.delete(item: I) = delete(item.id)

/**
 * The successor must be of the DAO's item type, and only its id is sent along with the item's id.
 */
fun <I : IdItem> RemoteMutableDAO<I, *, *>.delete(item: I, successor: I) = delete(item.id, successor.id)

fun <I : IdItem> RemoteMutableDAO<I, *, *>.update(target: I, item: I) = update(target.id, item)

/**
 * The five trailing nulls fill the member's remaining parameters, whose meaning is defined by the
 * DAO itself.
 */
fun RemoteUserDAO.merge(vararg users: User): User = merge(users.asIterable(), null, null, null, null, null)

fun RemoteUserGroupDAO.addUser(group: UserGroup, user: User): User = addUser(group.id, user.id)

fun RemoteUserGroupDAO.removeUser(group: UserGroup, user: User) = removeUser(group.id, user.id)

fun RemoteUserGroupDAO.addSubgroup(parent: UserGroup, child: UserGroup): UserGroup = addSubgroup(parent.id, child.id)

/**
 * Forwards to removeSubgroup, detaching the child from the parent by their ids.
 */
fun RemoteUserGroupDAO.removeGroup(parent: UserGroup, child: UserGroup) = removeSubgroup(parent.id, child.id)

/**
 * Unlike the user merge, the result here is nullable and six nulls fill the call.
 */
fun RemoteUserGroupDAO.merge(vararg groups: UserGroup): UserGroup? = merge(groups.asIterable(), null, null, null, null, null, null)

fun RemoteProjectTeamDAO.includeUser(team: ProjectTeam, user: User): User = includeUser(team.id, user.id)

fun RemoteProjectTeamDAO.removeUser(team: ProjectTeam, user: User) = removeUser(team.id, user.id)

fun RemoteProjectTeamDAO.includeGroup(team: ProjectTeam, group: UserGroup): UserGroup = includeGroup(team.id, group.id)

/**
 * keepUsers defaults to false, and the Project overload below always relies on that default.
 */
fun RemoteProjectTeamDAO.removeGroup(team: ProjectTeam, group: UserGroup, keepUsers: Boolean = false) = removeGroup(team.id, group.id, keepUsers)

/**
 * Forwards the team object itself rather than its id, with the groups passed as an Iterable.
 */
fun RemoteProjectTeamDAO.absorbGroups(team: ProjectTeam, absorbMembers: Boolean, vararg groups: UserGroup): ProjectTeam = absorbGroups(team, absorbMembers, groups.asIterable())

/**
 * Goes through the ProjectTeam overload above, which then sends both ids.
 */
fun RemoteProjectTeamDAO.includeUser(project: Project, user: User): User = includeUser(project.team, user)

fun RemoteProjectTeamDAO.removeUser(project: Project, user: User) = removeUser(project.team, user)

fun RemoteProjectTeamDAO.includeGroup(project: Project, group: UserGroup): UserGroup = includeGroup(project.team, group)

fun RemoteProjectTeamDAO.removeGroup(project: Project, group: UserGroup) = removeGroup(project.team, group)

fun RemoteProjectTeamDAO.absorbGroups(project: Project, absorbMembers: Boolean, vararg groups: UserGroup): ProjectTeam = absorbGroups(project.team, absorbMembers, groups.asIterable())

/**
 * The role is passed whole when added, but only by its id when removed below.
 */
fun <T : AuthorityHolder> RemoteAuthHolderNamedMutableDAO<T, *, *>.addRole(authorityHolder: T, projectRole: ProjectRole): ProjectRole = addRole(authorityHolder.id, projectRole)

fun <T : AuthorityHolder> RemoteAuthHolderNamedMutableDAO<T, *, *>.removeRole(authorityHolder: T, projectRole: ProjectRole) = removeRole(authorityHolder.id, projectRole.id)
