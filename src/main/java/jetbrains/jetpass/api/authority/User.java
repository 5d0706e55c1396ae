/*
 * Read-only view of a user account. It covers the login, profile, group and team membership,
 * details, VCS names, SSH keys, licenses, approved scopes, refresh and permanent tokens, ban and
 * guest flags, timestamps, favorite projects and agreement consent. Because it extends
 * AuthorityHolder, it also carries a name and project roles.
 */
package jetbrains.jetpass.api.authority;

import java.util.Calendar;

import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.profile.Avatar;
import jetbrains.jetpass.api.authority.profile.Contact;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.settings.LicenseSettings;

public interface User extends AuthorityHolder {

  String getLogin();

  /** @deprecated Use {@link #getProfile()} instead. */
  @Deprecated
  Avatar getAvatar();

  Profile getProfile();

  /**
   * @deprecated profile instead
   */
  @Deprecated
  Iterable<? extends Contact> getContacts();

  Iterable<? extends UserGroup> getGroups();

  Iterable<? extends ProjectTeam> getTeams();

  /**
   * Paired with getTeams in the same way that AuthorityHolder pairs direct and transitive project
   * roles.
   */
  Iterable<? extends ProjectTeam> getTransitiveTeams();

  Iterable<? extends UserDetails> getDetails();

  Iterable<? extends VCSUserName> getVCSUserNames();

  Iterable<? extends SshPublicKey> getSshPublicKeys();

  Iterable<? extends LicenseSettings> getLicenses();

  Iterable<? extends ApprovedScope> getApprovedScopes();

  Iterable<? extends RefreshToken> getRefreshTokens();

  Iterable<? extends PermanentToken> getPermanentTokens();

  Boolean isBanned();

  String getBanReason();

  Boolean isGuest();

  /**
   * Account creation time.
   */
  Calendar getCreationTime();

  /**
   * Timestamp of user's last login or last user action time.
   */
  Calendar getLastAccessTime();

  /**
   * Project links back with getOwner returning a User and with isMyFavorite.
   */
  Iterable< ? extends Project> getFavoriteProjects();

  /**
   * Gives the consent record, which holds the accepted agreement's major and minor version and the
   * time of acceptance.
   */
  EndUserAgreementConsent getEndUserAgreementConsent();
}
