package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.Service
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ServiceClient
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.ServiceJSON

/**
 * Read-only store of services. The default partial asks only for the id and the alias ids; other
 * fields, such as the API version of the Hub service, are loaded on first read.
 */
class RemoteServiceDAO(var client: ServiceClient) : RemoteDAO<Service, ServiceJSON, Partial.Service>(
    Partial.service(Partial.Service.ID, Partial.Service.ALIASES(Partial.Alias.ID))) {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Service>): Page<ServiceJSON> =
        client.getServicePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Service>): ServiceJSON? =
        client.getService(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Service> =
        Partial.service(Partial.Service(fieldName))

    override fun toJSON(item: Service): ServiceJSON = ServiceJSON.wrap(item)

    override fun newJSON(id: String): ServiceJSON = ServiceJSON().apply { this.id = id }
}
