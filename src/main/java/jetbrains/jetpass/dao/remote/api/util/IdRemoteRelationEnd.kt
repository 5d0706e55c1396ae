package jetbrains.jetpass.dao.remote.api.util

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.dao.remote.api.RemoteDAO

/**
 * One end of a relation, given by the id of an item of the DAO.
 */
class IdRemoteRelationEnd<I : IdItem, J : I, P : BaseField>(val dao: RemoteDAO<I, J, P>, private val id: String) {

    /**
     * Throws ItemNotFoundException when the item does not exist; else gives its id.
     */
    fun checkExists(): String = dao.getNotNull(id).id

    /**
     * The item as sent to the server: its id alone.
     */
    fun toJSON(): J = dao.newJSON(id)

    fun resolve(id: String): I = dao.getNotNull(id)
}
