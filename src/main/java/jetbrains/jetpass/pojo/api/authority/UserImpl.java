/*
 * Holds a user account's data as a mutable object, covering identity, profile, memberships,
 * credentials and tokens, ban state, timestamps and agreement consent. It extends the project-role
 * holder, so a user also carries direct and transitive project roles. Each getter returns the
 * stored reference and each setter replaces it without copying or checking, so lists read null
 * until set and later changes to a passed list show through. The name constructor is the only
 * place where one field is derived from another.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.Calendar;
import java.util.List;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;
import jetbrains.jetpass.api.authority.Profile;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.SshPublicKey;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.VCSUserName;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.profile.Avatar;
import jetbrains.jetpass.api.authority.profile.Contact;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.pojo.api.authority.profile.LoginUtils;

public class UserImpl extends AuthorityHolderImpl implements User {
  private String myLogin;
  private Avatar myAvatar;
  private Profile myProfile;
  private List<Contact> myContacts;
  private List<UserGroup> myGroups;
  private List<ProjectTeam> myTeams;
  /**
   * Kept separate from myTeams; nothing here keeps the two consistent, so whoever fills them
   * decides what the transitive list holds.
   */
  private List<ProjectTeam> myTransitiveTeams;
  private List<UserDetails> myDetails;
  private List<VCSUserName> myVCSUserNames;
  private List<SshPublicKey> mySshPublicKeys;
  private List<LicenseSettings> myLicenses;
  private List<RefreshToken> myRefreshTokens;
  private List<ApprovedScope> myApprovedScopes;
  private List<PermanentToken> myPermanentTokens;
  /**
   * Boxed, so ban state can be null when never set, unlike the primitive guest flag, which
   * defaults to false.
   */
  private Boolean myBanned;
  private String myBanReason;
  private List<String> myAliasIds;
  private Calendar myCreationTime;
  private Calendar myLastAccessTime;
  /**
   * Primitive, so isGuest always returns true or false, never null.
   */
  private boolean myGuest;
  private List<Project> myFavoriteProjects;
  private EndUserAgreementConsent endUserAgreementConsent;

  /**
   * Leaves every field null or at its default; login and name stay unset until their setters are
   * called.
   */
  public UserImpl() {
  }

  /**
   * Stores the login as LoginUtils.fix applied to the name, while setName receives the name as
   * given, so login and name can differ.
   */
  public UserImpl(String name) {
    setLogin(LoginUtils.fix(name));
    setName(name);
  }

  @Override
  public Boolean isBanned() {
    // Returns the boxed field as is, so callers see null when the ban state was never set.
    return getBanned();
  }

  @Override
  public Boolean isGuest() {
    // Boxes the primitive flag, so the result is never null.
    return getGuest();
  }

  @Override
  public String getLogin() {
    return myLogin;
  }

  public void setLogin(String value) {
    myLogin = value;
  }

  @Override
  public Avatar getAvatar() {
    return myAvatar;
  }

  public void setAvatar(Avatar value) {
    myAvatar = value;
  }

  @Override
  public Profile getProfile() {
    return myProfile;
  }

  public void setProfile(Profile value) {
    myProfile = value;
  }

  @Override
  public List<Contact> getContacts() {
    return myContacts;
  }

  public void setContacts(List<Contact> value) {
    myContacts = value;
  }

  @Override
  public List<UserGroup> getGroups() {
    return myGroups;
  }

  public void setGroups(List<UserGroup> value) {
    myGroups = value;
  }

  @Override
  public List<ProjectTeam> getTeams() {
    return myTeams;
  }

  public void setTeams(List<ProjectTeam> value) {
    myTeams = value;
  }

  @Override
  public List<ProjectTeam> getTransitiveTeams() {
    return myTransitiveTeams;
  }

  public void setTransitiveTeams(List<ProjectTeam> value) {
    myTransitiveTeams = value;
  }

  @Override
  public List<UserDetails> getDetails() {
    return myDetails;
  }

  public void setDetails(List<UserDetails> value) {
    myDetails = value;
  }

  @Override
  public List<VCSUserName> getVCSUserNames() {
    return myVCSUserNames;
  }

  public void setVCSUserNames(List<VCSUserName> value) {
    myVCSUserNames = value;
  }

  @Override
  public List<SshPublicKey> getSshPublicKeys() {
    return mySshPublicKeys;
  }

  public void setSshPublicKeys(List<SshPublicKey> value) {
    mySshPublicKeys = value;
  }

  @Override
  public List<LicenseSettings> getLicenses() {
    return myLicenses;
  }

  public void setLicenses(List<LicenseSettings> value) {
    myLicenses = value;
  }

  @Override
  public List<RefreshToken> getRefreshTokens() {
    return myRefreshTokens;
  }

  public void setRefreshTokens(List<RefreshToken> value) {
    myRefreshTokens = value;
  }

  @Override
  public List<PermanentToken> getPermanentTokens() {
    return myPermanentTokens;
  }

  public void setPermanentTokens(List<PermanentToken> permanentTokens) {
    // Stores the caller's list itself, so later edits to it are visible through
    // getPermanentTokens.
    myPermanentTokens = permanentTokens;
  }

  @Override
  public List<ApprovedScope> getApprovedScopes() {
    return myApprovedScopes;
  }

  public void setApprovedScopes(List<ApprovedScope> value) {
    myApprovedScopes = value;
  }

  public Boolean getBanned() {
    return myBanned;
  }

  public void setBanned(Boolean value) {
    myBanned = value;
  }

  @Override
  public String getBanReason() {
    return myBanReason;
  }

  /**
   * No link to myBanned is enforced; a reason can be stored while banned is false or null.
   */
  public void setBanReason(String value) {
    myBanReason = value;
  }

  @Override
  public List<String> getAliasIds() {
    return myAliasIds;
  }

  public void setAliasIds(List<String> value) {
    myAliasIds = value;
  }

  @Override
  public Calendar getCreationTime() {
    return myCreationTime;
  }

  /**
   * The Calendar is kept by reference, so mutating it afterwards changes the stored creation time.
   */
  public void setCreationTime(Calendar value) {
    myCreationTime = value;
  }

  @Override
  public Calendar getLastAccessTime() {
    return myLastAccessTime;
  }

  public void setLastAccessTime(Calendar value) {
    myLastAccessTime = value;
  }

  public boolean getGuest() {
    return myGuest;
  }

  /**
   * Takes a primitive, unlike setBanned, so the guest flag can never be set to null.
   */
  public void setGuest(boolean value) {
    myGuest = value;
  }

  @Override
  public List<Project> getFavoriteProjects() {
    return myFavoriteProjects;
  }

  public void setFavoriteProjects(List<Project> favoriteProjects) {
    myFavoriteProjects = favoriteProjects;
  }

  @Override
  public EndUserAgreementConsent getEndUserAgreementConsent() {
    return endUserAgreementConsent;
  }

  /**
   * Accepts any EndUserAgreementConsent implementation, not only EndUserAgreementConsentImpl, and
   * stores null as given.
   */
  public void setEndUserAgreementConsent(EndUserAgreementConsent endUserAgreementConsent) {
    this.endUserAgreementConsent = endUserAgreementConsent;
  }
}
