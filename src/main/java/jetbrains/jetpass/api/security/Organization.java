/*
 * Gathers an organization's projects, users, groups, teams and roles with its own data:
 * description, email domain, creation time and icon. The project count is its own getter, apart
 * from the project list.
 */
package jetbrains.jetpass.api.security;

import java.util.Calendar;

import jetbrains.jetpass.api.KeyItem;
import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;

/**
 * Like a project, an organization is both a named item and a keyed item.
 */
public interface Organization extends NamedItem, KeyItem {

  String getDescription();

  String getEmailDomain();

  Calendar getCreationTime();

  /**
   * Boxed like isDefaultIcon, so either flag may be null and must be checked before unboxing.
   */
  Boolean isAllUsers();

  Integer getProjectsCount();

  String getIconUrl();

  String getIcon();

  Boolean isDefaultIcon();

  Iterable<? extends Project> getProjects();

  Iterable<? extends User> getOwnUsers();

  Iterable<? extends User> getUsers();

  Iterable<? extends UserGroup> getGroups();

  Iterable<? extends ProjectTeam> getTeams();

  Iterable<? extends OrganizationRole> getOrganizationRoles();
}
