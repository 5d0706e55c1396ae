/*
 * A change that groups child changes, which may themselves be aggregations.
 */
package jetbrains.jetpass.api.event;

public interface AggregationChange extends Change {
    Iterable<? extends Change> getChildChanges();
}
