/*
 * Routes the read-only RemoteDAO hooks for project helpdesk settings to
 * ProjectHelpdeskSettingsClient. Pages and single items are fetched with the filter and partial
 * given by the caller, and items are wrapped as ProjectHelpdeskSettingsJSON when sent.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.ProjectHelpdeskSettings
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectHelpdeskSettingsClient
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.ProjectHelpdeskSettingsJSON

/**
 * Read-only store of project helpdesk settings; the default partial asks for the id and the alias
 * ids only.
 */
class RemoteProjectHelpdeskSettingsDAO(var client: ProjectHelpdeskSettingsClient) :
    RemoteDAO<ProjectHelpdeskSettings, ProjectHelpdeskSettingsJSON, Partial.ProjectHelpdeskSettings>(
        Partial.projectHelpdeskSettings(Partial.ProjectHelpdeskSettings.ID, Partial.ProjectHelpdeskSettings.ALIASES(Partial.Alias.ID))) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.ProjectHelpdeskSettings>): Page<ProjectHelpdeskSettingsJSON> =
        client.getProjectHelpdeskSettingsPage(filter, partial)

    /**
     * May give null; the nullable return type leaves room for a missing item.
     */
    override fun fetchItem(id: String, partial: FieldPartial<Partial.ProjectHelpdeskSettings>): ProjectHelpdeskSettingsJSON? =
        client.getProjectHelpdeskSettings(id, partial)

    /**
     * Builds a partial that names the one given field.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.ProjectHelpdeskSettings> =
        Partial.projectHelpdeskSettings(Partial.ProjectHelpdeskSettings(fieldName))

    override fun toJSON(item: ProjectHelpdeskSettings): ProjectHelpdeskSettingsJSON = ProjectHelpdeskSettingsJSON.wrap(item)

    /**
     * A JSON object holding only the id, the form used to point at an item by id.
     */
    override fun newJSON(id: String): ProjectHelpdeskSettingsJSON = ProjectHelpdeskSettingsJSON().apply { this.id = id }
}
