/*
 * Reads, creates, updates and deletes permissions through PermissionClient, and adds lookup by key
 * within a service. The default partial requests each permission's ID, key and aliases, plus only
 * the IDs of its service and implied permissions. resolve uses the ID when one is present;
 * otherwise it falls back to the key-and-service lookup.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.PermissionClient
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.PermissionJSON

class RemotePermissionDAO(client: PermissionClient) : RemoteNamedMutableDAO<Permission, PermissionJSON, Partial.Permission>(
    Partial.permission(
        Partial.Permission.ID,
        Partial.Permission.KEY,
        Partial.Permission.ALIASES(),
        Partial.Permission.SERVICE(Partial.Service.ID),
        Partial.Permission.IMPLIED_PERMISSIONS(Partial.Permission.ID)
    )) {
    var client: PermissionClient = client

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Permission>): Page<PermissionJSON> =
        client.getPermissionPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Permission>): PermissionJSON? =
        client.getPermission(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Permission> =
        Partial.permission(Partial.Permission(fieldName))

    override fun doCreate(json: PermissionJSON, partial: FieldPartial<Partial.Permission>): PermissionJSON =
        client.createPermission(json, partial)

    override fun doUpdate(id: String, change: PermissionJSON) {
        client.updatePermission(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        client.deletePermission(id)
    }

    /**
     * Returns the first permission whose key matches and whose service ID equals serviceId, or
     * null; e.g. with key "read" in services A and B, asking for B returns B's entry.
     */
    fun getByKey(key: String, serviceId: String): Permission? =
        getByKey(key).asSequence().firstOrNull { it.service.id == serviceId }

    /**
     * Loads every permission and filters the result in memory, so the cost grows with the total
     * count; gives an empty list when no key matches.
     */
    fun getByKey(key: String) = getAllItems().filter { it.key == key }

    override fun toJSON(item: Permission): PermissionJSON = PermissionJSON.wrap(item)

    override fun newJSON(id: String) = PermissionJSON().apply {
        setId(id)
    }

    /**
     * An ID takes priority; without one, both key and service ID are needed, and a missing field
     * or a failed lookup throws ItemNotFoundException carrying a null id.
     */
    override fun resolve(item: Permission): Permission = when {
        item.id != null -> super.resolve(item)
        item.key == null || item.service?.id == null -> throw ItemNotFoundException(itemAccessor.itemType.simpleName, item.id)
        else -> getByKey(item.key, item.service.id) ?: throw ItemNotFoundException(itemAccessor.itemType.simpleName, item.id)
    }
}
