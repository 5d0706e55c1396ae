/*
 * Declares data access for users, extending the named, mutable and authority-holder DAO contracts.
 * Most operations attach or detach one kind of item on a user: details, SSH keys, licenses,
 * tokens, approved scopes and favorite projects. Users are addressed either by id string or by
 * User object, depending on the method. It also covers guest lookup, invitations, merging
 * accounts, contact verification, end-user agreement consent and a personal-data export.
 */
package jetbrains.jetpass.dao.api.authority;

import java.util.List;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;
import jetbrains.jetpass.api.authority.Profile;
import jetbrains.jetpass.api.authority.SshPublicKey;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDAO extends NamedDAO<User>, MutableDAO<User>, AuthorityHolderDAO<User> {
  User getGuest();

  /**
   * Details are added by user id and removed by user id plus an index string.
   */
  UserDetails addUserDetails(String userId, UserDetails userDetails) throws DataAccessException;
  void removeUserDetails(String userId, String index) throws DataAccessException;

  User invite(String login, @Nullable String email) throws DataAccessException;
  /**
   * Two invitation forms exist, one taking a login with an optional email and one taking only an
   * email.
   */
  User invite(String email) throws DataAccessException;

  @NotNull
  User merge(@NotNull final Iterable<User> users, @Nullable String login, @Nullable String newLogin,
             @Nullable String email, @Nullable String password, @Nullable Boolean allowMerging) throws DataAccessException;

  Profile verifyContact(String userId, Profile profile) throws DataAccessException;

  SshPublicKey addSshPublicKey(String userId, SshPublicKey sshPublicKey) throws DataAccessException;
  /**
   * SSH keys are removed by their fingerprint string rather than by key object.
   */
  void removeSshPublicKey(String userId, String sshFingerprint) throws DataAccessException;

  LicenseSettings addLicense(User user, LicenseSettings license) throws DataAccessException;
  void removeLicense(User user, LicenseSettings license) throws DataAccessException;

  void removeRefreshToken(@NotNull User user, @NotNull RefreshToken refreshToken) throws DataAccessException;
  void removeApprovedScope(@NotNull User user, @NotNull ApprovedScope approvedScope) throws DataAccessException;

  @NotNull PermanentToken addPermanentToken(@NotNull User user, @NotNull PermanentToken permanentToken) throws DataAccessException;
  void removePermanentToken(@NotNull User user, @NotNull PermanentToken permanentToken) throws DataAccessException;

  Project addFavoriteProject(@NotNull User user, @NotNull Project project) throws DataAccessException;
  void removeFavoriteProject(@NotNull User user, @NotNull Project project) throws DataAccessException;

  /**
   * No user argument is taken, and the consent returned is never null.
   */
  @NotNull EndUserAgreementConsent acceptEndUserAgreement() throws DataAccessException;

  void removeUserLocale(@NotNull User user);

  /**
   * The result is a table of strings, one inner list per row.
   */
  List<List<String>> getPersonalData();
}
