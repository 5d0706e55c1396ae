/*
 * Read-only view of a project: description, creation time, resources, icon, archive and
 * restriction flags, direct and transitive roles, team, owner, organization, type and helpdesk
 * settings. It extends NamedItem and KeyItem, and its owner and team link back to User and
 * ProjectTeam.
 */
package jetbrains.jetpass.api.security;

import java.util.Calendar;

import jetbrains.jetpass.api.KeyItem;
import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;

public interface Project extends NamedItem, KeyItem {

  String getDescription();

  Calendar getCreationTime();

  Iterable<? extends Resource> getResources();

  String getIconUrl();

  Boolean isDefaultIcon();

  Boolean isArchived();

  Iterable<? extends ProjectRole> getProjectRoles();

  Iterable<? extends ProjectRole> getTransitiveProjectRoles();

  ProjectTeam getTeam();

  User getOwner();

  Boolean isMyFavorite();

  Boolean isGlobal();

  /**
   * Default dashboard id for a project.
   */
  String getDashboard();

  String getIcon();

  Organization getOrganization();

  ProjectType getProjectType();

  Boolean isRestricted();

  ProjectHelpdeskSettings getHelpdeskSettings();

}
