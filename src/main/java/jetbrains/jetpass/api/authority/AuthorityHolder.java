/*
 * A named item that holds project roles, both direct and transitive; User extends it.
 */
package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.security.ProjectRole;

public interface AuthorityHolder extends NamedItem {
  Iterable<? extends ProjectRole> getProjectRoles();

  Iterable<? extends ProjectRole> getTransitiveProjectRoles();
}
