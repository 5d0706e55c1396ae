/*
 * Routes the read-only RemoteDAO hooks for resources to ResourceClient, with a default partial of
 * the id and alias ids only.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Resource
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ResourceClient
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.ResourceJSON

/**
 * Read-only store of resources; the default partial asks for the id and the alias ids only.
 */
class RemoteResourceDAO(var client: ResourceClient) : RemoteDAO<Resource, ResourceJSON, Partial.Resource>(
    Partial.resource(Partial.Resource.ID, Partial.Resource.ALIASES(Partial.Alias.ID))) {

    /**
     * The filter and partial go to the client unchanged; the page comes back as the client returns
     * it.
     */
    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Resource>): Page<ResourceJSON> =
        client.getResourcePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Resource>): ResourceJSON? =
        client.getResource(id, partial)

    /**
     * Wraps a single field name into a resource partial.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.Resource> =
        Partial.resource(Partial.Resource(fieldName))

    override fun toJSON(item: Resource): ResourceJSON = ResourceJSON.wrap(item)

    /**
     * Only the id is filled in.
     */
    override fun newJSON(id: String): ResourceJSON = ResourceJSON().apply { this.id = id }
}
