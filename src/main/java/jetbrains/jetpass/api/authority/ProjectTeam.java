package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.security.Organization;
import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectRole;

public interface ProjectTeam extends AuthorityHolder {

  Iterable<? extends ProjectRole> getSourcedProjectRoles();

  Iterable<? extends OrganizationRole> getOrganizationRoles();

  /**
   * Transitive variant of getOrganizationRoles.
   */
  Iterable<? extends OrganizationRole> getTransitiveOrganizationRoles();

  Iterable<? extends OrganizationRole> getSourcedOrganizationRoles();

  Iterable<? extends UserGroup> getGroups();

  /**
   * The team's own users together with the members of its groups; getOwnUsers gives the former only.
   */
  Iterable<? extends User> getUsers();

  Iterable<? extends User> getOwnUsers();

  Integer getUserCount();

  Project getProject();

  Iterable<? extends Organization> getOrganizations();
}
