/*
 * A space role that exposes only the id and aliases from IdItem.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.IdItem;

public interface SpaceRole extends IdItem {
}
