/*
 * Routes the read-only RemoteDAO hooks for roles to RoleClient: page and item reads, one-field
 * partials, and wrapping a Role as RoleJSON.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Role
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.RoleClient
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.RoleJSON

/**
 * Read-only store of roles; the default partial asks for the id and the alias ids only.
 */
class RemoteRoleDAO(var client: RoleClient) : RemoteDAO<Role, RoleJSON, Partial.Role>(
    Partial.role(Partial.Role.ID, Partial.Role.ALIASES(Partial.Alias.ID))) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Role>): Page<RoleJSON> =
        client.getRolePage(filter, partial)

    /**
     * Looks one role up by id with the given partial; the result may be null.
     */
    override fun fetchItem(id: String, partial: FieldPartial<Partial.Role>): RoleJSON? =
        client.getRole(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Role> =
        Partial.role(Partial.Role(fieldName))

    override fun toJSON(item: Role): RoleJSON = RoleJSON.wrap(item)

    /**
     * A RoleJSON carrying only the id, enough to name the role.
     */
    override fun newJSON(id: String): RoleJSON = RoleJSON().apply { this.id = id }
}
