/*
 * Extends IdItem with a name, so every named item also carries an id and aliases.
 */
package jetbrains.jetpass.api;

public interface NamedItem extends IdItem {
    String getName();
}
