/*
 * Adds team membership to the create, update, delete and permission-query operations of a project
 * team store. Users and groups are added or removed by team id and member id, and each declared
 * call reports its failures as DataAccessException.
 */
package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

/**
 * DAO for project teams: their own users and the groups included in them.
 */
public interface ProjectTeamDAO extends NamedDAO<ProjectTeam>, MutableDAO<ProjectTeam>, AuthorityHolderDAO<ProjectTeam> {
  UserGroup includeGroup(String teamId, String groupId) throws DataAccessException;
  void removeGroup(String teamId, String groupId) throws DataAccessException;
  /**
   * Same removal with an explicit keepUsers flag; the two-argument form leaves that choice to the
   * implementation.
   */
  void removeGroup(String teamId, String groupId, boolean keepUsers) throws DataAccessException;

  User includeUser(String teamId, String userId) throws DataAccessException;
  void removeUser(String teamId, String userId) throws DataAccessException;

  ProjectTeam absorbGroups(ProjectTeam team, boolean absorbMembers, Iterable<UserGroup> groups) throws DataAccessException;
}
