/*
 * Describes a service API as a named item with a type and a description.
 */
package jetbrains.jetpass.api;

public interface ServiceAPI extends NamedItem {
    String getType();

    String getDescription();
}
