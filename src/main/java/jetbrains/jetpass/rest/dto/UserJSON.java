/*
 * Carries a user across the REST layer as JSON or XML. Every attribute is a nullable field that
 * JAXB binds directly, and every setter is marked @XmlTransient. The copy constructor builds an
 * instance from any User: AuthorityHolderJSON copies the inherited fields first, then each present
 * collection becomes either nested DTOs or id-only references. Collection setters pass through
 * JsonUtils.iterableToList so the bound fields stay Lists. equals and hashCode depend only on the
 * inherited id, and wrap skips copying when the argument already is a UserJSON.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.VCSUserName;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.profile.Contact;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "type" property selects the subtype on read; a payload without it is read as a plain
 * UserJSON.
 */
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UserJSON.class)
public class UserJSON extends AuthorityHolderJSON implements User {

  /**
   * The login is stored as given; nothing in this class checks its uniqueness or format.
   */
  @XmlElement(name = "login")
  private String login;

  /**
   * Kept separate from banReason and banBadge; nothing here ties those two to banned being true.
   */
  @XmlElement(name = "banned")
  private Boolean banned;

  @XmlElement(name = "banReason")
  private String banReason;

  @XmlElement(name = "guest")
  private Boolean guest;

  /**
   * Declared as AvatarJSON, so it can hold a subtype such as UrlavatarJSON.
   */
  @XmlElement(name = "avatar")
  private AvatarJSON avatar;

  @XmlElement(name = "profile")
  private ProfileJSON profile;

  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;

  /**
   * Filled only from a payload or through setTransitiveGroups; the copy constructor reads just the
   * direct groups.
   */
  @XmlElement(name = "transitiveGroups")
  private List<UserGroupJSON> transitiveGroups;

  @XmlElement(name = "teams")
  private List<ProjectTeamJSON> teams;

  @XmlElement(name = "transitiveTeams")
  private List<ProjectTeamJSON> transitiveTeams;

  @XmlElement(name = "details")
  private List<DetailsJSON> details;

  /**
   * The element name is "VCSUserNames" while the field is vcsUserNames, so payloads must use the
   * element name.
   */
  @XmlElement(name = "VCSUserNames")
  private List<VcsUserNameJSON> vcsUserNames;

  @XmlElement(name = "sshPublicKeys")
  private List<SshPublicKeyJSON> sshPublicKeys;

  @XmlElement(name = "licenses")
  private List<LicenseJSON> licenses;

  @XmlElement(name = "approvedScopes")
  private List<ApprovedScopeJSON> approvedScopes;

  @XmlElement(name = "refreshTokens")
  private List<RefreshTokenJSON> refreshTokens;

  @XmlElement(name = "permanentTokens")
  private List<PermanentTokenJSON> permanentTokens;

  /**
   * Plain Calendar values, which JAXB writes as XML date-times; the copy constructor passes the
   * source's values through, null included.
   */
  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  @XmlElement(name = "favoriteProjects")
  private List<ProjectJSON> favoriteProjects;

  @XmlElement(name = "endUserAgreementConsent")
  private EndUserAgreementConsentJSON endUserAgreementConsent;

  @XmlElement(name = "userType")
  private UserTypeJSON userType;

  @XmlElement(name = "banBadge")
  private String banBadge;

  @XmlElement(name = "eraseTimestamp")
  private Calendar eraseTimestamp;

  @XmlElement(name = "requiredTwoFactorAuthentication")
  private Boolean requiredTwoFactorAuthentication;

  /**
   * Plain strings, unlike the other lists, which hold DTOs.
   */
  @XmlElement(name = "permissions")
  private List<String> permissions;

  @XmlElement(name = "organizations")
  private List<OrganizationJSON> organizations;

  @XmlElement(name = "transitiveOrganizations")
  private List<OrganizationJSON> transitiveOrganizations;

  @XmlElement(name = "organizationRoles")
  private List<OrganizationRoleJSON> organizationRoles;

  @XmlElement(name = "transitiveOrganizationRoles")
  private List<OrganizationRoleJSON> transitiveOrganizationRoles;

  /**
   * Each element also carries a sources list, which the plain organizationRoles and
   * transitiveOrganizationRoles lists lack.
   */
  @XmlElement(name = "sourcedOrganizationRoles")
  private List<SourcedOrganizationRoleJSON> sourcedOrganizationRoles;

  @XmlElement(name = "sourcedProjectRoles")
  private List<SourcedProjectRoleJSON> sourcedProjectRoles;

  @XmlElement(name = "helpdeskProjectSettings")
  private List<ProjectHelpdeskSettingsJSON> helpdeskProjectSettings;

  @XmlElement(name = "applicationPasswords")
  private List<ApplicationPasswordJSON> applicationPasswords;

  /**
   * Declared as TwoFactorAuthenticationJSON, which has an enabled flag.
   * pendingTwoFactorAuthentication below uses the base secret type, which has none.
   */
  @XmlElement(name = "twoFactorAuthentication")
  private TwoFactorAuthenticationJSON twoFactorAuthentication;

  @XmlElement(name = "pendingTwoFactorAuthentication")
  private TwoFactorAuthenticationSecretJSON pendingTwoFactorAuthentication;

  @XmlElement(name = "webauthnDevice")
  private WebauthnDeviceJSON webauthnDevice;

  /**
   * Leaves every field null; JAXB and Jackson create the object through this no-argument
   * constructor before filling its fields.
   */
  public UserJSON() {
  }

  /**
   * Copies the user fields the same way OrganizationMemberJSON does: avatar, profile, details, VCS
   * user names and tokens become new JSON objects, while groups, teams, licenses and favorite
   * projects become id-only references. SSH keys and the agreement consent are not copied.
   */
  public UserJSON(@NotNull User that) {
    // A super call must come first in Java. It handles the fields AuthorityHolderJSON declares,
    // and the rest follow as the source returns them.
    super(that);
    setLogin(that.getLogin());
    setBanned(that.isBanned());
    setBanReason(that.getBanReason());
    setGuest(that.isGuest());
    // Avatar and profile are copied into new nested objects only when present, so a null in the
    // source leaves the field null instead of failing.
    if (that.getAvatar() != null) {
      setAvatar(new AvatarJSON(that.getAvatar()));
    }
    if (that.getProfile() != null) {
      setProfile(new ProfileJSON(that.getProfile()));
    }
    // Each group becomes a new UserGroupJSON holding only its id, so groups g1 and g2 give two
    // bare references. A null list stays null and an empty one gives an empty list;
    // transitiveGroups is never read here.
    if (that.getGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setGroups(references);
    }
    // Teams are handled like groups: one id-only ProjectTeamJSON per team, appended in the order
    // the source yields them.
    if (that.getTeams() != null) {
      List<ProjectTeamJSON> references = new ArrayList<ProjectTeamJSON>();
      for (ProjectTeam it : that.getTeams()) {
        ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTeams(references);
    }
    // Unlike the transitive groups, the transitive teams are copied too, in the same id-only form.
    if (that.getTransitiveTeams() != null) {
      List<ProjectTeamJSON> references = new ArrayList<ProjectTeamJSON>();
      for (ProjectTeam it : that.getTransitiveTeams()) {
        ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTransitiveTeams(references);
    }
    // Each detail entry is converted by DetailsJSON's own constructor, and elements are appended
    // in the order the source yields them.
    if (that.getDetails() != null) {
      List<DetailsJSON> aggregated = new ArrayList<DetailsJSON>();
      for (UserDetails it : that.getDetails()) {
        aggregated.add(new DetailsJSON(it));
      }
      setDetails(aggregated);
    }
    if (that.getVCSUserNames() != null) {
      List<VcsUserNameJSON> aggregated = new ArrayList<VcsUserNameJSON>();
      for (VCSUserName it : that.getVCSUserNames()) {
        aggregated.add(new VcsUserNameJSON(it));
      }
      setVCSUserNames(aggregated);
    }
    // Each LicenseSettings is reduced to a new LicenseJSON carrying its id; no other license field
    // is set from the source here.
    if (that.getLicenses() != null) {
      List<LicenseJSON> references = new ArrayList<LicenseJSON>();
      for (LicenseSettings it : that.getLicenses()) {
        LicenseJSON ref = new LicenseJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setLicenses(references);
    }
    // Both timestamps pass straight through, null included, with no conversion.
    setCreationTime(that.getCreationTime());
    setLastAccessTime(that.getLastAccessTime());
    if (that.getRefreshTokens() != null) {
      List<RefreshTokenJSON> aggregated = new ArrayList<RefreshTokenJSON>();
      for (RefreshToken it : that.getRefreshTokens()) {
        aggregated.add(new RefreshTokenJSON(it));
      }
      setRefreshTokens(aggregated);
    }
    if (that.getPermanentTokens() != null) {
      List<PermanentTokenJSON> aggregated = new ArrayList<PermanentTokenJSON>();
      for (PermanentToken it : that.getPermanentTokens()) {
        aggregated.add(new PermanentTokenJSON(it));
      }
      setPermanentTokens(aggregated);
    }
    // Approved scopes are also copied in full, one new ApprovedScopeJSON per element.
    if (that.getApprovedScopes() != null) {
      List<ApprovedScopeJSON> aggregated = new ArrayList<ApprovedScopeJSON>();
      for (ApprovedScope it : that.getApprovedScopes()) {
        aggregated.add(new ApprovedScopeJSON(it));
      }
      setApprovedScopes(aggregated);
    }
    if (that.getFavoriteProjects() != null) {
      List<ProjectJSON> references = new ArrayList<ProjectJSON>();
      for (Project it : that.getFavoriteProjects()) {
        ProjectJSON ref = new ProjectJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setFavoriteProjects(references);
    }
  }

  @Override
  @Nullable
  public String getLogin() {
    return login;
  }

  @Override
  @Nullable
  public Boolean isBanned() {
    return banned;
  }

  @Override
  @Nullable
  public String getBanReason() {
    return banReason;
  }

  @Override
  @Nullable
  public Boolean isGuest() {
    return guest;
  }

  @Override
  @Nullable
  @Deprecated
  public AvatarJSON getAvatar() {
    return avatar;
  }

  @Override
  @Nullable
  public ProfileJSON getProfile() {
    return profile;
  }

  /**
   * Contacts have no field on the wire, so this is always null.
   */
  @Override
  @Nullable
  @Deprecated
  public Iterable<? extends Contact> getContacts() {
    return null;
  }

  /**
   * Returns the bound list itself, typed as an Iterable, or null when none was set; the other list
   * getters behave the same way.
   */
  @Override
  @Nullable
  public Iterable<UserGroupJSON> getGroups() {
    return groups;
  }

  /**
   * Not declared on User; OrganizationMember declares it.
   */
  @Nullable
  public Iterable<UserGroupJSON> getTransitiveGroups() {
    return transitiveGroups;
  }

  @Override
  @Nullable
  public Iterable<ProjectTeamJSON> getTeams() {
    return teams;
  }

  @Override
  @Nullable
  public Iterable<ProjectTeamJSON> getTransitiveTeams() {
    return transitiveTeams;
  }

  @Override
  @Nullable
  public Iterable<DetailsJSON> getDetails() {
    return details;
  }

  @Override
  @Nullable
  public Iterable<VcsUserNameJSON> getVCSUserNames() {
    return vcsUserNames;
  }

  @Override
  @Nullable
  public Iterable<SshPublicKeyJSON> getSshPublicKeys() {
    return sshPublicKeys;
  }

  @Override
  @Nullable
  public Iterable<LicenseJSON> getLicenses() {
    return licenses;
  }

  @Override
  @Nullable
  public Iterable<ApprovedScopeJSON> getApprovedScopes() {
    return approvedScopes;
  }

  @Override
  @Nullable
  public Iterable<RefreshTokenJSON> getRefreshTokens() {
    return refreshTokens;
  }

  @Override
  @Nullable
  public Iterable<PermanentTokenJSON> getPermanentTokens() {
    return permanentTokens;
  }

  @Override
  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
  }

  @Override
  @Nullable
  public Calendar getLastAccessTime() {
    return lastAccessTime;
  }

  @Override
  @Nullable
  public Iterable<ProjectJSON> getFavoriteProjects() {
    return favoriteProjects;
  }

  @Override
  @Nullable
  public EndUserAgreementConsentJSON getEndUserAgreementConsent() {
    return endUserAgreementConsent;
  }

  /**
   * Not declared on User; OrganizationMember declares it.
   */
  @Nullable
  public UserTypeJSON getUserType() {
    return userType;
  }

  /**
   * Not declared on User, like the getters after it; the copy constructor leaves them null.
   */
  @Nullable
  public String getBanBadge() {
    return banBadge;
  }

  @Nullable
  public Calendar getEraseTimestamp() {
    return eraseTimestamp;
  }

  @Nullable
  public Boolean isRequiredTwoFactorAuthentication() {
    return requiredTwoFactorAuthentication;
  }

  @Nullable
  public Iterable<String> getPermissions() {
    return permissions;
  }

  @Nullable
  public Iterable<OrganizationJSON> getOrganizations() {
    return organizations;
  }

  @Nullable
  public Iterable<OrganizationJSON> getTransitiveOrganizations() {
    return transitiveOrganizations;
  }

  @Nullable
  public Iterable<OrganizationRoleJSON> getOrganizationRoles() {
    return organizationRoles;
  }

  @Nullable
  public Iterable<OrganizationRoleJSON> getTransitiveOrganizationRoles() {
    return transitiveOrganizationRoles;
  }

  @Nullable
  public Iterable<SourcedOrganizationRoleJSON> getSourcedOrganizationRoles() {
    return sourcedOrganizationRoles;
  }

  @Nullable
  public Iterable<SourcedProjectRoleJSON> getSourcedProjectRoles() {
    return sourcedProjectRoles;
  }

  @Nullable
  public Iterable<ProjectHelpdeskSettingsJSON> getHelpdeskProjectSettings() {
    return helpdeskProjectSettings;
  }

  @Nullable
  public Iterable<ApplicationPasswordJSON> getApplicationPasswords() {
    return applicationPasswords;
  }

  @Nullable
  public TwoFactorAuthenticationJSON getTwoFactorAuthentication() {
    return twoFactorAuthentication;
  }

  @Nullable
  public TwoFactorAuthenticationSecretJSON getPendingTwoFactorAuthentication() {
    return pendingTwoFactorAuthentication;
  }

  @Nullable
  public WebauthnDeviceJSON getWebauthnDevice() {
    return webauthnDevice;
  }

  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }

  @XmlTransient
  public void setBanned(@Nullable Boolean banned) {
    this.banned = banned;
  }

  @XmlTransient
  public void setBanReason(@Nullable String banReason) {
    this.banReason = banReason;
  }

  @XmlTransient
  public void setGuest(@Nullable Boolean guest) {
    this.guest = guest;
  }

  @XmlTransient
  public void setAvatar(@Nullable AvatarJSON avatar) {
    this.avatar = avatar;
  }

  @XmlTransient
  public void setProfile(@Nullable ProfileJSON profile) {
    this.profile = profile;
  }

  /**
   * Like every list setter here, it converts the Iterable through JsonUtils.iterableToList,
   * because the bound field is a List.
   */
  @XmlTransient
  public void setGroups(@Nullable Iterable<UserGroupJSON> groups) {
    this.groups = JsonUtils.iterableToList(groups);
  }

  @XmlTransient
  public void setTransitiveGroups(@Nullable Iterable<UserGroupJSON> transitiveGroups) {
    this.transitiveGroups = JsonUtils.iterableToList(transitiveGroups);
  }

  @XmlTransient
  public void setTeams(@Nullable Iterable<ProjectTeamJSON> teams) {
    this.teams = JsonUtils.iterableToList(teams);
  }

  @XmlTransient
  public void setTransitiveTeams(@Nullable Iterable<ProjectTeamJSON> transitiveTeams) {
    this.transitiveTeams = JsonUtils.iterableToList(transitiveTeams);
  }

  @XmlTransient
  public void setDetails(@Nullable Iterable<DetailsJSON> details) {
    this.details = JsonUtils.iterableToList(details);
  }

  /**
   * The setter spells VCSUserNames in capitals, like getVCSUserNames, which overrides the User
   * method; a rename must keep both in step with that interface.
   */
  @XmlTransient
  public void setVCSUserNames(@Nullable Iterable<VcsUserNameJSON> vcsUserNames) {
    this.vcsUserNames = JsonUtils.iterableToList(vcsUserNames);
  }

  @XmlTransient
  public void setSshPublicKeys(@Nullable Iterable<SshPublicKeyJSON> sshPublicKeys) {
    this.sshPublicKeys = JsonUtils.iterableToList(sshPublicKeys);
  }

  @XmlTransient
  public void setLicenses(@Nullable Iterable<LicenseJSON> licenses) {
    this.licenses = JsonUtils.iterableToList(licenses);
  }

  @XmlTransient
  public void setApprovedScopes(@Nullable Iterable<ApprovedScopeJSON> approvedScopes) {
    this.approvedScopes = JsonUtils.iterableToList(approvedScopes);
  }

  @XmlTransient
  public void setRefreshTokens(@Nullable Iterable<RefreshTokenJSON> refreshTokens) {
    this.refreshTokens = JsonUtils.iterableToList(refreshTokens);
  }

  @XmlTransient
  public void setPermanentTokens(@Nullable Iterable<PermanentTokenJSON> permanentTokens) {
    this.permanentTokens = JsonUtils.iterableToList(permanentTokens);
  }

  /**
   * The Calendar reference itself is stored, so later changes to that Calendar object show through
   * getCreationTime.
   */
  @XmlTransient
  public void setCreationTime(@Nullable Calendar creationTime) {
    this.creationTime = creationTime;
  }

  @XmlTransient
  public void setLastAccessTime(@Nullable Calendar lastAccessTime) {
    this.lastAccessTime = lastAccessTime;
  }

  @XmlTransient
  public void setFavoriteProjects(@Nullable Iterable<ProjectJSON> favoriteProjects) {
    this.favoriteProjects = JsonUtils.iterableToList(favoriteProjects);
  }

  @XmlTransient
  public void setEndUserAgreementConsent(@Nullable EndUserAgreementConsentJSON endUserAgreementConsent) {
    this.endUserAgreementConsent = endUserAgreementConsent;
  }

  @XmlTransient
  public void setUserType(@Nullable UserTypeJSON userType) {
    this.userType = userType;
  }

  @XmlTransient
  public void setBanBadge(@Nullable String banBadge) {
    this.banBadge = banBadge;
  }

  @XmlTransient
  public void setEraseTimestamp(@Nullable Calendar eraseTimestamp) {
    this.eraseTimestamp = eraseTimestamp;
  }

  @XmlTransient
  public void setRequiredTwoFactorAuthentication(@Nullable Boolean requiredTwoFactorAuthentication) {
    this.requiredTwoFactorAuthentication = requiredTwoFactorAuthentication;
  }

  @XmlTransient
  public void setPermissions(@Nullable Iterable<String> permissions) {
    this.permissions = JsonUtils.iterableToList(permissions);
  }

  @XmlTransient
  public void setOrganizations(@Nullable Iterable<OrganizationJSON> organizations) {
    this.organizations = JsonUtils.iterableToList(organizations);
  }

  @XmlTransient
  public void setTransitiveOrganizations(@Nullable Iterable<OrganizationJSON> transitiveOrganizations) {
    this.transitiveOrganizations = JsonUtils.iterableToList(transitiveOrganizations);
  }

  @XmlTransient
  public void setOrganizationRoles(@Nullable Iterable<OrganizationRoleJSON> organizationRoles) {
    this.organizationRoles = JsonUtils.iterableToList(organizationRoles);
  }

  @XmlTransient
  public void setTransitiveOrganizationRoles(@Nullable Iterable<OrganizationRoleJSON> transitiveOrganizationRoles) {
    this.transitiveOrganizationRoles = JsonUtils.iterableToList(transitiveOrganizationRoles);
  }

  @XmlTransient
  public void setSourcedOrganizationRoles(@Nullable Iterable<SourcedOrganizationRoleJSON> sourcedOrganizationRoles) {
    this.sourcedOrganizationRoles = JsonUtils.iterableToList(sourcedOrganizationRoles);
  }

  @XmlTransient
  public void setSourcedProjectRoles(@Nullable Iterable<SourcedProjectRoleJSON> sourcedProjectRoles) {
    this.sourcedProjectRoles = JsonUtils.iterableToList(sourcedProjectRoles);
  }

  @XmlTransient
  public void setHelpdeskProjectSettings(@Nullable Iterable<ProjectHelpdeskSettingsJSON> helpdeskProjectSettings) {
    this.helpdeskProjectSettings = JsonUtils.iterableToList(helpdeskProjectSettings);
  }

  @XmlTransient
  public void setApplicationPasswords(@Nullable Iterable<ApplicationPasswordJSON> applicationPasswords) {
    this.applicationPasswords = JsonUtils.iterableToList(applicationPasswords);
  }

  @XmlTransient
  public void setTwoFactorAuthentication(@Nullable TwoFactorAuthenticationJSON twoFactorAuthentication) {
    this.twoFactorAuthentication = twoFactorAuthentication;
  }

  @XmlTransient
  public void setPendingTwoFactorAuthentication(@Nullable TwoFactorAuthenticationSecretJSON pendingTwoFactorAuthentication) {
    this.pendingTwoFactorAuthentication = pendingTwoFactorAuthentication;
  }

  @XmlTransient
  public void setWebauthnDevice(@Nullable WebauthnDeviceJSON webauthnDevice) {
    this.webauthnDevice = webauthnDevice;
  }

  /**
   * Accepts any User implementation, so a UserJSON can equal another User type that reports the
   * same id; with a null id, only the same instance is equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof User)) return false;

    User that = (User) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // The identity hash for id-less instances keeps hashCode consistent with equals. Otherwise 31
    // * 0 + id.hashCode() leaves just the id's hash, for example 97 for id "a".
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static UserJSON wrap(@NotNull User that) {
    // A UserJSON argument is returned itself, so later setter calls on the result also change the
    // argument; any other User goes through the copy constructor.
    if (that instanceof UserJSON)
      return (UserJSON) that;
    return new UserJSON(that);
  }
}
