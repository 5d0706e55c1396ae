/*
 * A named role with a key, a description and permissions; isImmutable is primitive, so it is never
 * null.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.NamedItem;

public interface Role extends NamedItem {
    String getKey();

    String getDescription();

    Iterable<? extends Permission> getPermissions();

    boolean isImmutable();
}
