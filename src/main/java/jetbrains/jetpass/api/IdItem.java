/*
 * Base contract for items that have an id and any number of aliases. The aliases are given both as
 * id strings and as Alias objects.
 */
package jetbrains.jetpass.api;

public interface IdItem {
    String getId();

    Iterable<String> getAliasIds();

    Iterable<? extends Alias> getAliases();
}
