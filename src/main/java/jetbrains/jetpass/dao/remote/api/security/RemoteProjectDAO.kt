/*
 * Project store built on the named mutable base. Reads go to ProjectClient through fetchPage and
 * fetchItem, and the create, update and delete hooks call the matching ProjectClient methods.
 * Projects are wrapped as ProjectJSON when sent.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectClient
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.ProjectJSON

/**
 * Store of projects; the default partial asks for the id and the alias ids only.
 */
class RemoteProjectDAO(var client: ProjectClient) : RemoteNamedMutableDAO<Project, ProjectJSON, Partial.Project>(
    Partial.project(Partial.Project.ID, Partial.Project.ALIASES(Partial.Alias.ID))) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Project>): Page<ProjectJSON> =
        client.getProjectPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Project>): ProjectJSON? =
        client.getProject(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Project> =
        Partial.project(Partial.Project(fieldName))

    /**
     * Returns the created project as the client gives it back, shaped by the given partial.
     */
    override fun doCreate(json: ProjectJSON, partial: FieldPartial<Partial.Project>): ProjectJSON =
        client.createProject(json, partial)

    /**
     * Sends only the change object for the project with this id; nothing is returned.
     */
    override fun doUpdate(id: String, change: ProjectJSON) {
        client.updateProject(id, change)
    }

    /**
     * The successor id may be null and is handed to the client unchanged.
     */
    override fun doDelete(id: String, successor: String?) {
        client.deleteProject(id, successor)
    }

    override fun toJSON(item: Project): ProjectJSON = ProjectJSON.wrap(item)

    override fun newJSON(id: String): ProjectJSON = ProjectJSON().apply { this.id = id }
}
