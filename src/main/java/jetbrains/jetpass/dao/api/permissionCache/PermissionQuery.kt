package jetbrains.jetpass.dao.api.permissionCache

/**
 * A request for the permissions of one authority holder.
 */
interface PermissionQuery
