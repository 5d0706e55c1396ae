/*
 * Routes the read-only RemoteDAO hooks for organizations to OrganizationClient. The default
 * partial asks only for the id and the alias ids, and createPartial builds a partial for any one
 * field by name.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Organization
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.OrganizationClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.OrganizationJSON

/**
 * Read-only store of organizations; the default partial asks for the id and the alias ids only.
 */
class RemoteOrganizationDAO(var client: OrganizationClient) : RemoteDAO<Organization, OrganizationJSON, Partial.Organization>(
    Partial.organization(Partial.Organization.ID, Partial.Organization.ALIASES(Partial.Alias.ID))) {

    /**
     * Passes the filter and partial to the client unchanged and returns its page as is.
     */
    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Organization>): Page<OrganizationJSON> =
        client.getOrganizationPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Organization>): OrganizationJSON? =
        client.getOrganization(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Organization> =
        Partial.organization(Partial.Organization(fieldName))

    /**
     * Wraps an Organization as OrganizationJSON, the form the client sends.
     */
    override fun toJSON(item: Organization): OrganizationJSON = OrganizationJSON.wrap(item)

    override fun newJSON(id: String): OrganizationJSON = OrganizationJSON().apply { this.id = id }
}
