/*
 * Holds a user's group ids, team ids and (project id, role id) pairs as sorted arrays, so that two
 * handlers built from the same memberships in any order are equal and hash alike. The constructors
 * that take a User read its memberships, and intern swaps the stored strings for interned ones
 * afterwards.
 */
package jetbrains.jetpass.dao.api.permissionCache

import jetbrains.jetpass.api.authority.User
import java.util.Objects

class Handler(
    groups: List<String>,
    projectTeams: List<String>,
    projectRoles: List<Pair<String, String>>
) {
    /**
     * Sorting makes equality independent of input order, for example ["b","a"] and ["a","b"] both
     * become ["a","b"].
     */
    private val groups: Array<String> = groups.toTypedArray().apply { sort() }.unifyEmpty()
    private val projectTeams: Array<String> = projectTeams.toTypedArray().apply { sort() }.unifyEmpty()
    /**
     * Pairs are ordered by project id, then role id, so ("p1","r2"),("p1","r1") becomes
     * ("p1","r1"),("p1","r2").
     */
    private val projectRoles: Array<Pair<String, String>> =
        projectRoles.toTypedArray().apply { sortWith(compareBy({ it.first }, { it.second })) }.unifyEmpty()

    /**
     * Overwrites each array element in place, using a separate interner for groups, teams,
     * projects and roles.
     */
    fun intern(interners: PermissionCacheInterners) {
        groups.forEachIndexed { i, groupUUID ->
            groups[i] = interners.group.intern(groupUUID)
        }
        projectTeams.forEachIndexed { i, projectTeamUUID ->
            projectTeams[i] = interners.projectTeam.intern(projectTeamUUID)
        }
        projectRoles.forEachIndexed { i, (projectUUID, roleUUID) ->
            projectRoles[i] = interners.project.intern(projectUUID) to interners.role.intern(roleUUID)
        }
    }

    /**
     * True for the same reference, or when all three sorted arrays match element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is Handler) {
                if (groups.contentEquals(other.groups)) {
                    if (projectTeams.contentEquals(other.projectTeams)) {
                        if (projectRoles.contentEquals(other.projectRoles)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the content hashes of all three arrays, the same arrays equals compares.
        return Objects.hash(groups.contentHashCode(), projectTeams.contentHashCode(), projectRoles.contentHashCode())
    }

    /**
     * A null groups, teams or projectRoles collection on the user is treated as empty.
     */
    constructor(user: User): this(
        user.groups?.map { it.id } ?: emptyList(),
        user.teams?.map { it.id } ?: emptyList(),
        user.projectRoles?.map { it.project.id to it.role.id } ?: emptyList()
    )

    /**
     * Interns ids while building, with one interner shared by all four kinds, unlike intern.
     */
    constructor(user: User, interner: StringInterner): this(
        user.groups?.map { interner.intern(it.id) } ?: emptyList(),
        user.teams?.map { interner.intern(it.id) } ?: emptyList(),
        user.projectRoles?.map { interner.intern(it.project.id) to interner.intern(it.role.id) } ?: emptyList()
    )
}

// Swaps an empty array for a fresh empty array of the same element type.
private inline fun <reified T> Array<T>.unifyEmpty(): Array<T> = when (isEmpty()) {
    true -> arrayOfNulls<T>(0) as Array<T>
    false -> this
}
