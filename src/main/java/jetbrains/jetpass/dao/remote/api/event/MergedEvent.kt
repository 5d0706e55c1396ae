/*
 * Presents two events for the same target as one event, where `base` is the earlier event
 * (possibly itself a merge) and `merged` is the newer one. Identity, author, aliases and target
 * come from `base`. Changes are `base`'s followed by `merged`'s. Type and timestamps are resolved
 * from both events. The constructor counts how deeply `MergedEvent`s are nested through `base` and
 * logs a warning once that depth passes 50.
 */
package jetbrains.jetpass.dao.remote.api.event

import java.util.Calendar

import jetbrains.jetpass.api.Alias
import jetbrains.jetpass.api.event.Change
import jetbrains.jetpass.api.event.Event

import mu.KLogging

class MergedEvent(private val base: Event, private val merged: Event) : Event {
    companion object : KLogging() {
        private const val MERGED_EVENT_DEEP = 50
    }

    /**
     * Number of `MergedEvent` levels below this one on the `base` side: 0 when `base` is a plain
     * event, 1 when `base` merges two plain events, and so on.
     */
    private val deep: Int

    override fun getTargetId() = base.targetId
    override fun getTargetType() = base.targetType
    override fun getTargetPresentation() = base.targetPresentation

    /**
     * Sequences are lazy, so both change lists are read only when the result is iterated, not when
     * this method is called.
     */
    override fun getChanges(): Iterable<Change> = (base.changes.asSequence() + merged.changes.asSequence()).asIterable()

    /**
     * Examples: CREATE then UPDATE gives CREATE, CREATE then REMOVE gives REMOVE, UPDATE then
     * anything gives the newer type, and REMOVE stays REMOVE.
     */
    override fun getType(): String
        = run {
            val baseType = Event.Type.fromString(base.type)
            val mergedType = Event.Type.fromString(merged.type)
            when (baseType) {
                Event.Type.UPDATE -> mergedType.getName()
                Event.Type.REMOVE -> baseType.getName()
                Event.Type.CREATE -> if (mergedType == Event.Type.REMOVE) mergedType.getName() else baseType.getName()
            }
        }

    override fun getTimestamp(): Calendar {
            val baseDate = base.timestamp
            val mergedDate = merged.timestamp
            // Returns the later timestamp, and `merged`'s when the two are equal.
            return if (mergedDate.before(baseDate)) baseDate else mergedDate
        }

    override fun getEraseTimestamp(): Calendar? {
            val baseDate = base.eraseTimestamp
            val mergedDate = merged.eraseTimestamp
            // A null side yields the other side, both null yields null, and otherwise the later
            // date wins.
            return when {
                mergedDate == null -> baseDate
                baseDate == null -> mergedDate
                mergedDate.before(baseDate) -> baseDate
                else -> mergedDate
            }
        }

    override fun getAuthor() = base.author
    override fun getAuthorPresentation() = base.authorPresentation
    override fun getAuthorType() = base.authorType

    override fun getId() = base.id
    override fun getAliasIds() = base.aliasIds
    override fun getAliases(): Iterable<Alias> = base.aliases

    init {
        var deep = 0
        // Only the `base` chain is counted, because `syncDelta` nests earlier merges as `base`.
        if (base is MergedEvent) {
            deep = base.deep + 1
            if (deep > MERGED_EVENT_DEEP) logger.warn { "Merged event has deep more than $MERGED_EVENT_DEEP please check events for target id: ${merged.targetId}. Current event: ${RemoteEventDAO.printEvent(merged)}" }
        }

        this.deep = deep
    }
}
