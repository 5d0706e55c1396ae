package jetbrains.jetpass.dao.remote.api.authority

import jetbrains.jetpass.api.authority.module.AuthModule
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.AuthModuleClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.remote.api.RemoteItemAccessor
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.AuthmoduleJSON

/**
 * Store of the auth modules of every kind. Each kind is wrapped by the accessor registered for
 * its JSON class, so the items implement the interface of their kind.
 */
class RemoteAuthModuleDAO(var client: AuthModuleClient) : RemoteMutableDAO<AuthModule, AuthmoduleJSON, Partial.Authmodule>(
    Partial.authmodule(Partial.Authmodule.ID, Partial.Authmodule.ALIASES(Partial.Alias.ID))) {

    val authModuleItemAccessor: MutableMap<Class<out AuthModule>, RemoteItemAccessor<*, *>> = HashMap()

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Authmodule>): Page<AuthmoduleJSON> =
        client.getAuthModulePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Authmodule>): AuthmoduleJSON? =
        client.getAuthModule(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Authmodule> =
        Partial.authmodule(Partial.Authmodule(fieldName))

    override fun doCreate(json: AuthmoduleJSON, partial: FieldPartial<Partial.Authmodule>): AuthmoduleJSON =
        client.createAuthModule(json, partial)

    override fun doUpdate(id: String, change: AuthmoduleJSON) {
        client.updateAuthModule(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        client.deleteAuthModule(id, successor)
    }

    override fun toJSON(item: AuthModule): AuthmoduleJSON = AuthmoduleJSON.wrap(item)

    override fun newJSON(id: String): AuthmoduleJSON = AuthmoduleJSON().apply { this.id = id }

    /**
     * A JSON class with no accessor of its own gives null, and the DAO's own accessor is used.
     */
    override fun getItemAccessor(dto: AuthmoduleJSON): RemoteItemAccessor<AuthModule, AuthmoduleJSON>? {
        @Suppress("UNCHECKED_CAST")
        return authModuleItemAccessor[dto.javaClass] as RemoteItemAccessor<AuthModule, AuthmoduleJSON>?
    }
}
