/*
 * Contract for items that also carry a string key; Organization and Resource mix it in with
 * NamedItem.
 */
package jetbrains.jetpass.api;

public interface KeyItem {
    String getKey();
}
