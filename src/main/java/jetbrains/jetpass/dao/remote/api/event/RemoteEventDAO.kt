/*
 * Reads events from the remote `EventClient` in batches and keeps the highest event id seen in
 * `lastFetchedEventId`. Each `syncDelta` then requests only the events after that id. `init` seeds
 * the id from stored events, `onNewItem` raises it as each DTO arrives, and `syncDelta` stores the
 * DTOs and merges all new events for the same target into one `MergedEvent` chain. Event deletion
 * is rejected.
 */
package jetbrains.jetpass.dao.remote.api.event

import java.util.concurrent.atomic.AtomicLong

import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.EventClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.Page
import jetbrains.jetpass.rest.dto.EventJSON

import mu.KLogging

class RemoteEventDAO(var client: EventClient) : RemoteDAO<Event, EventJSON, Partial.Event>(Partial.event(
    // prohibit loading of unwanted fields
    Partial.Event.ID, Partial.Event.TARGET_TYPE, Partial.Event.TARGET_ID, Partial.Event.TYPE)) {
    companion object : KLogging() {
        fun printEvent(event: Event) = "${event.type}:${event.targetType}:${event.targetId}"
        fun dumpEvents(events: Iterable<Event>): String {
            return events.joinToString(separator = "\n\t", transform = { printEvent(it) })
        }
    }

    /**
     * A value of -1 means no event has been seen yet, so the first query is `afterId: {-1}`.
     */
    private val lastFetchedEventId: AtomicLong = AtomicLong(-1)

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Event>): Page<EventJSON> = client.getEventPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Event>): EventJSON? = client.getEvent(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Event> = Partial.event(Partial.Event(fieldName))

    override fun newJSON(id: String) = EventJSON().apply { this.id = id }

    override fun toJSON(item: Event): EventJSON = EventJSON.wrap(item)

    @Throws(DataAccessException::class)
    fun delete(id: String) {
        // Throws for every id, so callers never reach `DataAccessException`.
        throw UnsupportedOperationException("Event deletion is prohibited!")
    }

    /**
     * `syncStartTime` is ignored, and the returned events are discarded here.
     */
    override fun doSync(syncStartTime: Long) {
        syncDelta()
    }

    fun syncDelta(): Iterable<Event> {
        val afterEventId = lastFetchedEventId.get()
        // For example, a last id of 42 gives the query `afterId: {42}`.
        val query = "afterId: {$afterEventId}"
        logger.debug { "Getting new events for query: $query" }
        // Keyed by target id, so insertion order follows the first event seen for each target. For
        // example, events A(t1), B(t2), C(t1) give t1 → `MergedEvent(A, C)` and then t2 → B.
        val newEvents = LinkedHashMap<String, Event>(1)
        createIterator(filter().query(query), defaultPartial).forEach { dto ->
            onNewItem(dto)
            // The `!!` throws if `putRemoteItem` returns null, which stops this sync partway
            // through.
            val newEvent = putRemoteItem(dataStore, dto, defaultPartial)!!
            logger.debug { "New Event: ${printEvent(newEvent)}" }
            val id = newEvent.targetId
            // events for the same target are merged in arrival order
            newEvents[id] = newEvents[id]?.let { existentEvent -> MergedEvent(existentEvent, newEvent) } ?: newEvent
        }
        if (newEvents.isEmpty()) {
            logger.trace { "No events received for query: $query" }
        } else {
            logger.debug { "New events received: ${newEvents.size}" }
            logger.debug { "New merged events: \n\t" + dumpEvents(newEvents.values) }
        }
        return newEvents.values
    }

    /**
     * Keeps the maximum id, so DTOs that arrive out of order never move the cursor back. The id
     * must be present and parse as a `Long`, or this throws.
     */
    override fun onNewItem(dto: EventJSON) {
        val newId = dto.id!!.toLong()
        val oldId = lastFetchedEventId.get()
        if (newId > oldId) {
            lastFetchedEventId.set(newId)
        }
    }

    /**
     * Should run before the first sync. It sets the cursor from the first stored event when
     * ordered by id, and with no stored event the cursor stays at -1.
     */
    fun init() {
        val first = allItems.orderBy("id", false).first()
        if (first?.id != null) {
            logger.debug { "First seen event id was: ${first.id}" }
            lastFetchedEventId.set(first.id.toLong())
        } else {
            logger.debug { "No events seen yet" }
        }
    }
}
