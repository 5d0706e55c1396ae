package jetbrains.jetpass.dao.remote.api.authority

import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserDetailClient
import jetbrains.jetpass.dao.remote.api.RemoteItemAccessor
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.DetailsJSON

/**
 * Store of the user details of every kind. Each kind is wrapped by the accessor registered for
 * its JSON class, so the items implement the interface of their kind.
 */
class RemoteUserDetailsDAO(var client: UserDetailClient) : RemoteMutableDAO<UserDetails, DetailsJSON, Partial.Details>(
    Partial.details(Partial.Details.ID, Partial.Details.ALIASES(Partial.Alias.ID))) {

    val detailsRemoteItemAccessor: MutableMap<Class<out UserDetails>, RemoteItemAccessor<*, *>> = HashMap()

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Details>): Page<DetailsJSON> =
        client.getUserDetailPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Details>): DetailsJSON? =
        client.getUserDetail(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Details> =
        Partial.details(Partial.Details(fieldName))

    override fun doCreate(json: DetailsJSON, partial: FieldPartial<Partial.Details>): DetailsJSON =
        client.createUserDetail(json, partial)

    override fun doUpdate(id: String, change: DetailsJSON) {
        client.updateUserDetail(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        client.deleteUserDetail(id, successor)
    }

    override fun toJSON(item: UserDetails): DetailsJSON = DetailsJSON.wrap(item)

    override fun newJSON(id: String): DetailsJSON = DetailsJSON().apply { this.id = id }

    /**
     * A JSON class with no accessor of its own gives null, and the DAO's own accessor is used.
     */
    override fun getItemAccessor(dto: DetailsJSON): RemoteItemAccessor<UserDetails, DetailsJSON>? {
        @Suppress("UNCHECKED_CAST")
        return detailsRemoteItemAccessor[dto.javaClass] as RemoteItemAccessor<UserDetails, DetailsJSON>?
    }
}
