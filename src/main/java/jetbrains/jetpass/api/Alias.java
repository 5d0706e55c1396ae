/*
 * Declares an alias as an id plus an action string, both read-only.
 */
package jetbrains.jetpass.api;

public interface Alias {
    String getId();

    String getAction();
}
