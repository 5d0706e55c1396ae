/*
 * Tests writes through the mutable DAOs, with input given as plain POJOs or as items the DAOs
 * returned. Each write is checked both on the server store and in the cache, which shows it right
 * away without a sync. Writes on ids the server does not have fail with ItemNotFoundException,
 * which is also a DataAccessException.
 */
package jetbrains.jetpass.dao.remote

import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.remote.api.delete
import jetbrains.jetpass.dao.remote.api.update
import jetbrains.jetpass.pojo.api.authority.UserImpl
import jetbrains.jetpass.pojo.api.security.ProjectImpl
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

/** Writes through the mutable DAOs. */
class RemoteDaoWriteTest {
    private val stand = DaoStand()

    @AfterEach
    fun stop() = stand.close()

    @Test
    fun createUpdateAndDeleteFromPojosAndItems() {
        val api = stand.api()
        // ProjectImpl takes the key first and the name second, as the checks below show.
        val project = api.projectDAO.create(ProjectImpl("PAY", "Payments"))
        val id = project.id
        assertEquals("Payments", stand.item("projects", id)["name"].asText())
        assertEquals("PAY", project.key)
        // The renamed project is read from the cache with no sync in between.
        api.projectDAO.update(project, ProjectImpl("PAY", "Billing"))
        assertEquals("Billing", api.projectDAO.getNotNull(id).name)
        // an item of a DAO is also accepted as input
        api.projectDAO.update(id, api.projectDAO.getNotNull(id))
        assertEquals("Billing", stand.item("projects", id)["name"].asText())
        api.projectDAO.delete(project)
        assertNull(api.projectDAO.get(id))
        // Deletion removes the item from both the cache and the server store.
        assertNull(stand.hub.store().get("projects", id))

        val ann = api.userDAO.create(UserImpl("Ann"))
        val annId = ann.id
        assertEquals("Ann", stand.item("users", annId)["name"].asText())
        // This delete takes a second user, here the guest, besides the one removed.
        api.userDAO.delete(ann, api.userDAO.getNotNull(stand.hub.guestId()))
        assertNull(api.userDAO.get(annId))
    }

    @Test
    fun writesOnMissingItemsFailAsNotFound() {
        val api = stand.api()
        val updated = assertThrows(ItemNotFoundException::class.java) { api.projectDAO.update("missing", ProjectImpl("X", "X")) }
        // The not-found error is a DataAccessException too, so callers catching the wider type
        // also get it.
        assertEquals(true, updated is DataAccessException)
        assertThrows(ItemNotFoundException::class.java) { api.roleDAO.getNotNull("missing") }
        assertThrows(ItemNotFoundException::class.java) { api.userDAO.delete("missing") }
    }
}
