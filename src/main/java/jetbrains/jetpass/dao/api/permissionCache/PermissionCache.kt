package jetbrains.jetpass.dao.api.permissionCache

/**
 * Gives the permission queries of users and project teams.
 */
class PermissionCache {

    fun user(userId: String, transitive: Boolean): PermissionQuery = HolderQuery(HolderType.USER, userId, transitive)

    fun team(teamId: String, transitive: Boolean): PermissionQuery = HolderQuery(HolderType.TEAM, teamId, transitive)

    private enum class HolderType { USER, TEAM }

    /**
     * Equal queries name the same holder with the same flag.
     */
    private data class HolderQuery(val holderType: HolderType, val holderId: String, val transitive: Boolean) : PermissionQuery
}
