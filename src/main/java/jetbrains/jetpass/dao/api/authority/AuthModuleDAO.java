/*
 * Declares data access for authentication modules, adding lookups by URL and by module type to the
 * mutable and named DAO operations. It also manages a module's auto-join groups and resolves user
 * details through a module. The login methods are deprecated and return non-null results.
 */
package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.api.authority.module.Credentials;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthModuleDAO extends MutableDAO<AuthModule>, NamedDAO<AuthModule> {
  AuthModule getByUrl(String url);
  Sequence<AuthModule> getByType(String moduleType);

  /**
   * Both group operations take the module and group together and may fail with
   * DataAccessException.
   */
  void addAutoJoinGroup(AuthModule authModule, UserGroup group) throws DataAccessException;
  void removeAutoJoinGroup(AuthModule authModule, UserGroup group) throws DataAccessException;

  /**
   * The user name and user id are both passed, and the result is whatever details the given module
   * produces.
   */
  UserDetails resolve(AuthModule authModule, String userName, String userId) throws DataAccessException;

  @Deprecated
  @NotNull
  User login(@NotNull String login, @NotNull String password) throws DataAccessException;

  @Deprecated
  @NotNull
  User login(@NotNull String login, @NotNull String password, @Nullable String email) throws DataAccessException;

  @Deprecated
  @NotNull
  UserDetails login(@NotNull Credentials credentials) throws DataAccessException;
}
