/*
 * Tests how changes made on the server reach a RemoteAPI's cache after it is created. syncCheck
 * only syncs once the configured interval has passed, while syncNow syncs at once; events pulled
 * in this way are passed to DAO listeners as added, updated or removed. outOfSync and resyncAll
 * reload data even when the event delta misses a change. Other tests plug a RequestValidator with
 * its own token cache, or a ScheduledExecutor that just records the task it is given, into
 * RemoteApiConfig.
 */
package jetbrains.jetpass.dao.remote

import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.client.resource.PermanentTokenCache
import jetbrains.jetpass.client.resource.RequestValidator
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.remote.api.RemoteAPI
import jetbrains.jetpass.dao.remote.api.RemoteApiConfig
import jetbrains.jetpass.dao.remote.api.ScheduledExecutor
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** Server changes reach the cache through the event delta. */
class RemoteApiSyncTest {
    private val stand = DaoStand()

    @AfterEach
    fun stop() = stand.close()

    @Test
    fun serverChangesAppearOnceTheIntervalPassedAndReachTheListeners() {
        val project = stand.add("projects", """{"name":"Old","key":"P"}""")
        // The first argument is the sync interval in milliseconds and no executor is given;
        // stand.api() still syncs once before returning.
        val api = stand.api(RemoteApiConfig(1000, null))
        val heard = mutableListOf<String>()
        // The listener is added after the first sync, so it hears only changes from later syncs.
        api.projectDAO.addListener(object : Listener<Project> {
            override fun added(added: Event) { heard += "added ${added.targetId}" }
            override fun updated(updated: Event) { heard += "updated ${updated.targetId}" }
            override fun removed(removed: Event) { heard += "removed ${removed.targetId}" }
        })
        assertEquals("Old", api.projectDAO.getNotNull(project).name)
        val added = stand.add("projects", """{"name":"New","key":"N"}""")
        stand.hub.store().update("projects", project, stand.hub.json("""{"name":"Renamed"}"""))
        // Called right after the initial sync, well within the 1000 ms interval, so nothing is
        // pulled and both checks below still see the old state.
        api.syncCheck()
        assertNull(api.projectDAO.get(added))
        assertEquals("Old", api.projectDAO.getNotNull(project).name)
        // Sleeps past the 1000 ms interval so the next syncCheck does pull the delta.
        Thread.sleep(1100)
        api.syncCheck()
        assertEquals("Renamed", api.projectDAO.getNotNull(project).name)
        assertEquals("New", api.projectDAO.getNotNull(added).name)
        stand.hub.store().delete("projects", added)
        // syncNow does not wait for the interval, so the deletion shows up at once.
        api.syncNow()
        assertNull(api.projectDAO.get(added))
        // Each change is heard once and in server order; the initial load is not reported as
        // additions.
        assertEquals(listOf("added $added", "updated $project", "removed $added"), heard)
    }

    @Test
    fun outOfSyncAndResyncAll() {
        val api = stand.api()
        // Added after stand.api() already synced, so the cache does not have it yet.
        val kept = stand.add("roles", """{"name":"K","key":"k"}""")
        assertNull(api.roleDAO.get(kept))
        api.outOfSync()
        // After outOfSync this read returns the role without any explicit sync call.
        assertEquals("K", api.roleDAO.getNotNull(kept).name)
        val role = stand.add("roles", """{"name":"R","key":"r"}""")
        // Deleting this role's events leaves the event delta with nothing to report, so syncNow
        // below cannot find it.
        stand.hub.store().all("events").filter { it["targetId"].asText() == role }.forEach { stand.hub.store().delete("events", it["id"].asText()) }
        api.syncNow()
        assertNull(api.roleDAO.get(role))
        // resyncAll reloads the data itself rather than following events, so the role appears.
        api.resyncAll()
        assertEquals("R", api.roleDAO.getNotNull(role).name)
    }

    @Test
    fun removingAPermanentTokenInvalidatesItInTheValidatorsCache() {
        val invalidated = mutableListOf<String>()
        // getTokenInfo throws if called, so the test also shows that the sync path only calls
        // invalidate.
        val cache = object : PermanentTokenCache {
            override fun getTokenInfo(token: PermanentToken) = throw UnsupportedOperationException()
            override fun invalidate(tokenId: String) { invalidated += tokenId }
        }
        val api = stand.api(RemoteApiConfig(60000, null, RequestValidator(stand.accounts, cache)))
        stand.hub.store().addChild("users", stand.hub.guestId(), "permanenttokens", stand.hub.json("""{"id":"token-1","name":"ci"}"""))
        // This sync sees the token being added; invalidated stays empty at that point, as the
        // final check holds only one entry.
        api.syncNow()
        stand.hub.store().removeChild("users", stand.hub.guestId(), "permanenttokens", "token-1")
        // The removal event of the permanent token reaches the validator's cache, and only then is
        // its id invalidated.
        api.syncNow()
        assertEquals(listOf("token-1"), invalidated)
    }

    @Test
    fun aGivenScheduledExecutorDrivesTheSync() {
        val tasks = mutableListOf<Pair<Runnable, Long>>()
        val executor = object : ScheduledExecutor {
            override fun scheduleAtFixedRate(task: Runnable, period: Long) { tasks += task to period }
        }
        // Built directly rather than through stand.api(), so no initial sync runs; the constructor
        // hands its sync task to the given executor.
        val api = RemoteAPI(stand.accounts, RemoteApiConfig(200, executor))
        // Exactly one task is scheduled, with the interval from the config as its period.
        val (task, period) = tasks.single()
        assertEquals(200, period)
        val role = stand.add("roles", """{"name":"R","key":"r"}""")
        // Sleeps past the 200 ms period to show that time alone does not sync, since this executor
        // never runs the task.
        Thread.sleep(250)
        // The cache is read through the DAO's dataStore keyed by PackedID, which skips any lookup
        // that might load from the server.
        assertNull(api.roleDAO.dataStore[PackedID(role)])
        // Running the recorded task by hand performs the sync.
        task.run()
        assertNotNull(api.roleDAO.dataStore[PackedID(role)])
    }
}
