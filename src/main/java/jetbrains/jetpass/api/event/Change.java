/*
 * One changed field of an event target, given by field name and field type.
 */
package jetbrains.jetpass.api.event;

public interface Change {
    String getFieldName();

    String getFieldType();
}
