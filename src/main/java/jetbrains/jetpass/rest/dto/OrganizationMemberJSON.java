/*
 * Serializable form of a user seen as a member of an organization. To the user fields of UserJSON
 * it adds a flag for whether the organization owns the account, and the groups the user belongs to
 * within the organization. The copying constructor rebuilds every inherited user field from
 * another OrganizationMember before setting these two. Nested values such as aliases, roles,
 * details, tokens and scopes are copied in full through their own JSON classes, while groups,
 * teams, licenses and projects become objects that carry only an id. Jackson tags the output with
 * type "organizationMember" and uses this class when no type is given.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.OrganizationMember;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.VCSUserName;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(
  name = "organizationMember"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = OrganizationMemberJSON.class
)
@JsonTypeName("organizationMember")
public class OrganizationMemberJSON extends UserJSON implements OrganizationMember {

  /**
   * Boxed so that null can mean the value was not supplied.
   */
  @XmlElement(name = "organizationOwnUser")
  private Boolean organizationOwnUser;
  @XmlElement(name = "organizationGroups")
  private List<UserGroupJSON> organizationGroups;

  public OrganizationMemberJSON() {
  }

  /**
   * Calls no copying constructor of UserJSON, so every inherited field is set here one by one
   * through the setters. Each collection block runs only when the source returns non-null, so a
   * missing collection stays null in the copy.
   */
  public OrganizationMemberJSON(@NotNull OrganizationMember that) {
    setId(that.getId());
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      setAliases(aggregated);
    }
    setName(that.getName());
    // Direct and transitive project roles go into separate lists, and ProjectRoleJSON converts
    // each role in full.
    if (that.getProjectRoles() != null) {
      List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getProjectRoles()) {
        aggregated.add(new ProjectRoleJSON(it));
      }
      setProjectRoles(aggregated);
    }
    // Transitive roles and groups are copied as the source returns them; nothing here computes
    // them.
    if (that.getTransitiveProjectRoles() != null) {
      List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getTransitiveProjectRoles()) {
        aggregated.add(new ProjectRoleJSON(it));
      }
      setTransitiveProjectRoles(aggregated);
    }
    setLogin(that.getLogin());
    setBanned(that.isBanned());
    setBanReason(that.getBanReason());
    setGuest(that.isGuest());
    // Avatar and profile are nested objects, copied whole only when present.
    if (that.getAvatar() != null) {
      setAvatar(new AvatarJSON(that.getAvatar()));
    }
    if (that.getProfile() != null) {
      setProfile(new ProfileJSON(that.getProfile()));
    }
    if (that.getGroups() != null) {
      // Groups are reduced to id-only references: a member of two groups yields two UserGroupJSON
      // objects that hold just those ids.
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setGroups(references);
    }
    if (that.getTransitiveGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getTransitiveGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTransitiveGroups(references);
    }
    // Teams become id-only ProjectTeamJSON references, for direct and transitive membership alike.
    if (that.getTeams() != null) {
      List<ProjectTeamJSON> references = new ArrayList<ProjectTeamJSON>();
      for (ProjectTeam it : that.getTeams()) {
        ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTeams(references);
    }
    if (that.getTransitiveTeams() != null) {
      List<ProjectTeamJSON> references = new ArrayList<ProjectTeamJSON>();
      for (ProjectTeam it : that.getTransitiveTeams()) {
        ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTransitiveTeams(references);
    }
    // Details are copied in full, unlike the id-only group and team lists.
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
    if (that.getLicenses() != null) {
      List<LicenseJSON> references = new ArrayList<LicenseJSON>();
      for (LicenseSettings it : that.getLicenses()) {
        // Licenses become id-only LicenseJSON objects, not full copies built by the LicenseJSON
        // copying constructor.
        LicenseJSON ref = new LicenseJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setLicenses(references);
    }
    // Times are passed through without a null check, like login and name above.
    setCreationTime(that.getCreationTime());
    setLastAccessTime(that.getLastAccessTime());
    // Refresh tokens, permanent tokens and approved scopes are each converted in full by their own
    // JSON class.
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
    // The two organization-specific fields are set last, after all the inherited user fields.
    setOrganizationOwnUser(that.isOrganizationOwnUser());
    if (that.getOrganizationGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getOrganizationGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setOrganizationGroups(references);
    }
    // Set only when present, and converted through UserTypeJSON.wrap rather than built field by
    // field.
    if (that.getUserType() != null) {
      setUserType(UserTypeJSON.wrap(that.getUserType()));
    }
  }

  @Override
  @Nullable
  public Boolean isOrganizationOwnUser() {
    return organizationOwnUser;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getOrganizationGroups() {
    return organizationGroups;
  }

  @XmlTransient
  public void setOrganizationOwnUser(@Nullable Boolean organizationOwnUser) {
    this.organizationOwnUser = organizationOwnUser;
  }

  /**
   * Converts the Iterable into the List the field needs for XML and JSON binding.
   */
  @XmlTransient
  public void setOrganizationGroups(@Nullable Iterable<UserGroupJSON> organizationGroups) {
    this.organizationGroups = JsonUtils.iterableToList(organizationGroups);
  }

  /**
   * Equality is by id alone against any OrganizationMember, so this can equal objects of other
   * classes that share the id. With a null id only the same instance is equal.
   */
  @Override
  public boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof OrganizationMember)) return false;
    OrganizationMember other = (OrganizationMember) that;
    if (this.getId() != null && this.getId().equals(other.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Uses identity hashing when the id is null, in line with equals treating such an instance as
    // equal only to itself.
    if (this.getId() == null) {
      return System.identityHashCode(this);
    } else {
      // Equals the id's own hash code, since 0 * 31 adds nothing: an id that hashes to 7 gives 7.
      int result = 0;
      result = result * 31 + this.getId().hashCode();
      return result;
    }
  }

  /**
   * An existing OrganizationMemberJSON is returned as is and shares its state with the caller; any
   * other member is copied through the constructor.
   */
  @NotNull
  public static OrganizationMemberJSON wrap(@NotNull OrganizationMember that) {
    if (that instanceof OrganizationMemberJSON) {
      return (OrganizationMemberJSON) that;
    }
    return new OrganizationMemberJSON(that);
  }
}
