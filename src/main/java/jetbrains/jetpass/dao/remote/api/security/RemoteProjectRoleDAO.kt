package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectRoleClient
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.ProjectRoleJSON

/**
 * Read-only store of project roles. Roles are granted and revoked through their holders; the
 * default partial asks for the id and the ids of the role and the project.
 */
class RemoteProjectRoleDAO(var client: ProjectRoleClient) : RemoteDAO<ProjectRole, ProjectRoleJSON, Partial.ProjectRole>(
    Partial.projectRole(
        Partial.ProjectRole.ID,
        Partial.ProjectRole.ROLE(Partial.Role.ID),
        Partial.ProjectRole.PROJECT(Partial.Project.ID)
    )) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.ProjectRole>): Page<ProjectRoleJSON> =
        client.getProjectRolePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON? =
        client.getProjectRole(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.ProjectRole> =
        Partial.projectRole(Partial.ProjectRole(fieldName))

    override fun toJSON(item: ProjectRole): ProjectRoleJSON = ProjectRoleJSON.wrap(item)

    override fun newJSON(id: String): ProjectRoleJSON = ProjectRoleJSON().apply { this.id = id }
}
