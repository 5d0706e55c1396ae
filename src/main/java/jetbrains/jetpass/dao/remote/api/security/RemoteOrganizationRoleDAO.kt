/*
 * Reads organization roles from a remote service through OrganizationRoleClient and lets observers
 * register for them. The RemoteDAO base is given a default partial that requests the role's ID and
 * only the IDs of its nested role and organization. The overrides below fetch pages and single
 * items from the client, build one-field partials, and wrap or create JSON objects. The listener
 * list is held here for RemoteObservableDAO.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.OrganizationRole
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.OrganizationRoleClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.dao.remote.api.RemoteObservableDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.OrganizationRoleJSON

class RemoteOrganizationRoleDAO(client: OrganizationRoleClient) :
    RemoteDAO<OrganizationRole, OrganizationRoleJSON, Partial.OrganizationRole>(
        Partial.organizationRole(
            Partial.OrganizationRole.ID,
            Partial.OrganizationRole.ROLE(Partial.Role.ID),
            Partial.OrganizationRole.ORGANIZATION(Partial.Organization.ID)
        )
    ), RemoteObservableDAO<OrganizationRole> {

    /**
     * Mutable, so the client can be swapped after construction; every later fetch goes to
     * whichever client is set at call time.
     */
    var client: OrganizationRoleClient = client

    override val listeners: ArrayList<Listener<OrganizationRole>> = ArrayList(0)

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.OrganizationRole>): Page<OrganizationRoleJSON> =
        client.getOrganizationRolePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.OrganizationRole>): OrganizationRoleJSON? =
        client.getOrganizationRole(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.OrganizationRole> =
        Partial.organizationRole(Partial.OrganizationRole(fieldName))

    override fun toJSON(item: OrganizationRole): OrganizationRoleJSON = OrganizationRoleJSON.wrap(item)

    /**
     * The new JSON object carries only the given id; every other field stays unset.
     */
    override fun newJSON(id: String): OrganizationRoleJSON = OrganizationRoleJSON().apply {
        setId(id)
    }

    override fun addListener(listener: Listener<OrganizationRole>) {
        // ArrayList allows duplicates, so adding the same listener twice stores it twice.
        listeners.add(listener)
    }

    override fun removeListener(listener: Listener<OrganizationRole>) {
        // Removes only the first matching entry; removing an unregistered listener changes
        // nothing.
        listeners.remove(listener)
    }
}
