/*
 * A change of one simple field, given as old and new string values.
 */
package jetbrains.jetpass.api.event;

public interface PrimitiveChange extends Change {
    String getOldValue();

    String getNewValue();
}
