package jetbrains.jetpass.dao.api.permissionCache

/**
 * One interner per kind of id a permission handler holds.
 */
class PermissionCacheInterners {
    val group = StringInterner()
    val projectTeam = StringInterner()
    val project = StringInterner()
    val role = StringInterner()
}
