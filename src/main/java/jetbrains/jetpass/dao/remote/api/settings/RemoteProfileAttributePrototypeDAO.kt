/*
 * Adapts the profile attribute prototype REST client to the generic remote named mutable DAO by
 * forwarding each hook the base class calls to one client call. Create sends a JSON body together
 * with a field partial, while update and delete address an item by id. Reads fetch either a
 * filtered page or a single item, and both take a partial that limits which fields are returned.
 */
package jetbrains.jetpass.dao.remote.api.settings

import jetbrains.jetpass.api.authority.profile.ProfileAttributePrototype
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProfileAttributePrototypeClient
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.ProfileAttributePrototypeJSON

class RemoteProfileAttributePrototypeDAO(client: ProfileAttributePrototypeClient) :
    RemoteNamedMutableDAO<ProfileAttributePrototype, ProfileAttributePrototypeJSON, Partial.ProfileAttributePrototype>(Partial.profileAttributePrototype(Partial.ProfileAttributePrototype.ID, Partial.ProfileAttributePrototype.ALIASES(), Partial.ProfileAttributePrototype.NAME, Partial.ProfileAttributePrototype.TYPE, Partial.ProfileAttributePrototype.SHOW_ON_USER_LIST)) {

    private val client: ProfileAttributePrototypeClient

    init {
        this.client = client
    }


    /**
     * Returns whatever JSON the client sends back, trimmed to the fields named in the partial.
     */
    protected override fun doCreate(json: ProfileAttributePrototypeJSON, partial: FieldPartial<Partial.ProfileAttributePrototype>): ProfileAttributePrototypeJSON {
        return client.createProfileAttributePrototype(json, partial)
    }

    override fun doUpdate(id: String, change: ProfileAttributePrototypeJSON) {
        client.updateProfileAttributePrototype(id, change)
    }

    /**
     * The successor id may be null and is passed to the client unchanged.
     */
    override fun doDelete(id: String, successor: String?) {
        client.deleteProfileAttributePrototype(id, successor)
    }

    override fun toJSON(item: ProfileAttributePrototype): ProfileAttributePrototypeJSON {
        return ProfileAttributePrototypeJSON.wrap(item)
    }

    /**
     * Builds an otherwise empty DTO whose only set field is the id.
     */
    override fun newJSON(id: String): ProfileAttributePrototypeJSON {
        val json = ProfileAttributePrototypeJSON()
        json.id = id
        return json
    }

    /**
     * Wraps one field name in a partial, so a caller can ask for a single field such as "id".
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.ProfileAttributePrototype> {
        return Partial.profileAttributePrototype(Partial.ProfileAttributePrototype(fieldName))
    }

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.ProfileAttributePrototype>): Page<ProfileAttributePrototypeJSON> {
        return client.getProfileAttributePrototypePage(filter, partial)
    }

    /**
     * The result is nullable because the client may return no item for the id.
     */
    override fun fetchItem(id: String, partial: FieldPartial<Partial.ProfileAttributePrototype>): ProfileAttributePrototypeJSON? {
        return client.getProfileAttributePrototype(id, partial)
    }
}
