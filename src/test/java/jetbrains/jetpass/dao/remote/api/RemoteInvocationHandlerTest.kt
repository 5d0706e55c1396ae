/*
 * Tests that a field missing from a cached item is loaded on first read and then reused until the
 * data store's version changes. A permission is stored on the stub hub, read through a RemoteAPI
 * over the service's accounts client, and a FieldFetchListener records every lazy load. After the
 * server changes the name and syncNow runs, the same item returns the new name and logs a second
 * fetch.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.stub.StubHub
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RemoteInvocationHandlerTest {
    private val hub = StubHub().start(0)

    @AfterEach
    fun stop() = hub.stop()

    @Test
    fun absentFieldIsLoadedOnceAndAgainAfterTheStoreMovesOn() {
        val id = hub.store().create("permissions", hub.json("""{"type":"PermissionJSON","key":"read-issue","name":"Read Issue"}""")).get("id").asText()
        val api = RemoteAPI.create(HubClient.builder().build(hub.baseUrl()).getAccountsClient(hub.serviceId(), hub.serviceSecret()))
        val fetched = mutableListOf<String>()
        api.addFieldFetchListener(object : FieldFetchListener {
            override fun fetchRequested(dao: RemoteDAO<*, *, *>, id: String, fieldName: String) {
                fetched.add("$id.$fieldName")
            }
        })

        val permission = api.permissionDAO.getNotNull(id)
        // The key needs no fetch; the name is loaded on its first read and served from the item
        // after that.
        assertEquals("read-issue", permission.key)
        assertEquals("Read Issue", permission.name)
        assertEquals("Read Issue", permission.name)
        assertEquals(listOf("$id.name"), fetched)

        hub.store().update("permissions", id, hub.json("""{"name":"Read Issues"}"""))
        api.syncNow()
        // The same object returns the new value, and a second fetch of name is logged after the
        // sync.
        assertEquals("Read Issues", permission.name)
        assertEquals(listOf("$id.name", "$id.name"), fetched)
    }
}
