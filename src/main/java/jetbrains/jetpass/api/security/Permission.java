/*
 * A named permission of a service with a key, an operation and an entity type. It links to the
 * permissions it implies and to those that depend on it.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.Service;

public interface Permission extends NamedItem {
    String getKey();

    String getOperation();

    Service getService();

    String getDescription();

    String getEntityType();

    Boolean isGlobal();

    Iterable<? extends Permission> getImpliedPermissions();

    Iterable<? extends Permission> getDependentPermissions();
}
