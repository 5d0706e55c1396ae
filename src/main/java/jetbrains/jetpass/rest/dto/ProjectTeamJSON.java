/*
 * Holds a project team as a bound AuthorityHolderJSON that also implements ProjectTeam, adding its
 * roles, members, project and organizations. The copy constructor first lets the superclass copy
 * the inherited data. It then converts organization roles in full and reduces groups, users, the
 * project and organizations to id-only references. The sourced role lists are filled only through
 * their setters or a bound payload. equals, hashCode and wrap follow the same id-based pattern as
 * the other classes here, using the id that this class inherits.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Organization;
import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A payload without "type" is read as ProjectTeamJSON.
 */
@XmlRootElement(name = "projectTeam")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ProjectTeamJSON.class)
public class ProjectTeamJSON extends AuthorityHolderJSON implements ProjectTeam {

  /**
   * Left null by the copy constructor; only setSourcedProjectRoles or the binder fills it.
   */
  @XmlElement(name = "sourcedProjectRoles")
  private List<SourcedProjectRoleJSON> sourcedProjectRoles;

  @XmlElement(name = "organizationRoles")
  private List<OrganizationRoleJSON> organizationRoles;

  /**
   * Filled from getTransitiveOrganizationRoles and converted the same way as organizationRoles.
   */
  @XmlElement(name = "transitiveOrganizationRoles")
  private List<OrganizationRoleJSON> transitiveOrganizationRoles;

  @XmlElement(name = "sourcedOrganizationRoles")
  private List<SourcedOrganizationRoleJSON> sourcedOrganizationRoles;

  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;

  /**
   * users and ownUsers are filled from separate getters, and each entry keeps only the user id.
   */
  @XmlElement(name = "users")
  private List<UserJSON> users;

  @XmlElement(name = "ownUsers")
  private List<UserJSON> ownUsers;

  /**
   * Copied from the source's own count, not worked out from the users list, so it can differ from
   * the number of user refs held here.
   */
  @XmlElement(name = "userCount")
  private Integer userCount;

  @XmlElement(name = "project")
  private ProjectJSON project;

  @XmlElement(name = "organizations")
  private List<OrganizationJSON> organizations;

  public ProjectTeamJSON() {
  }

  /**
   * Organization roles are copied in full; groups, users, the project and organizations become
   * id-only references. Sourced roles are not copied: ProjectRole and OrganizationRole carry no
   * sources, so the copy could not rebuild them.
   */
  public ProjectTeamJSON(@NotNull ProjectTeam that) {
    // The superclass constructor must run first; every field below is set by this class only after
    // it returns.
    super(that);
    // A null source list leaves the field null, and an empty one gives an empty list; the same
    // holds for each collection below.
    if (that.getOrganizationRoles() != null) {
      List<OrganizationRoleJSON> aggregated = new ArrayList<OrganizationRoleJSON>();
      for (OrganizationRole it : that.getOrganizationRoles())
        aggregated.add(new OrganizationRoleJSON(it));
      setOrganizationRoles(aggregated);
    }
    if (that.getTransitiveOrganizationRoles() != null) {
      List<OrganizationRoleJSON> aggregated = new ArrayList<OrganizationRoleJSON>();
      for (OrganizationRole it : that.getTransitiveOrganizationRoles())
        aggregated.add(new OrganizationRoleJSON(it));
      setTransitiveOrganizationRoles(aggregated);
    }
    // Each group becomes a new UserGroupJSON with only its id, so group members and names are not
    // carried over.
    if (that.getGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setGroups(references);
    }
    if (that.getUsers() != null) {
      List<UserJSON> references = new ArrayList<UserJSON>();
      for (User it : that.getUsers()) {
        UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setUsers(references);
    }
    if (that.getOwnUsers() != null) {
      List<UserJSON> references = new ArrayList<UserJSON>();
      for (User it : that.getOwnUsers()) {
        UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setOwnUsers(references);
    }
    // Copied as is, including null.
    setUserCount(that.getUserCount());
    // The project is stored by id only, which avoids copying the project and its roles back in.
    if (that.getProject() != null) {
      ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      setProject(ref);
    }
    // Each organization is reduced to an OrganizationJSON with only its id.
    if (that.getOrganizations() != null) {
      List<OrganizationJSON> references = new ArrayList<OrganizationJSON>();
      for (Organization it : that.getOrganizations()) {
        OrganizationJSON ref = new OrganizationJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setOrganizations(references);
    }
  }

  @Override
  @Nullable
  public Iterable<SourcedProjectRoleJSON> getSourcedProjectRoles() {
    return sourcedProjectRoles;
  }

  @Override
  @Nullable
  public Iterable<OrganizationRoleJSON> getOrganizationRoles() {
    return organizationRoles;
  }

  @Override
  @Nullable
  public Iterable<OrganizationRoleJSON> getTransitiveOrganizationRoles() {
    return transitiveOrganizationRoles;
  }

  @Override
  @Nullable
  public Iterable<SourcedOrganizationRoleJSON> getSourcedOrganizationRoles() {
    return sourcedOrganizationRoles;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getGroups() {
    return groups;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getUsers() {
    return users;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getOwnUsers() {
    return ownUsers;
  }

  @Override
  @Nullable
  public Integer getUserCount() {
    return userCount;
  }

  @Override
  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @Override
  @Nullable
  public Iterable<OrganizationJSON> getOrganizations() {
    return organizations;
  }

  @XmlTransient
  public void setSourcedProjectRoles(@Nullable Iterable<SourcedProjectRoleJSON> sourcedProjectRoles) {
    this.sourcedProjectRoles = JsonUtils.iterableToList(sourcedProjectRoles);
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
  public void setGroups(@Nullable Iterable<UserGroupJSON> groups) {
    this.groups = JsonUtils.iterableToList(groups);
  }

  @XmlTransient
  public void setUsers(@Nullable Iterable<UserJSON> users) {
    this.users = JsonUtils.iterableToList(users);
  }

  @XmlTransient
  public void setOwnUsers(@Nullable Iterable<UserJSON> ownUsers) {
    this.ownUsers = JsonUtils.iterableToList(ownUsers);
  }

  @XmlTransient
  public void setUserCount(@Nullable Integer userCount) {
    this.userCount = userCount;
  }

  @XmlTransient
  public void setProject(@Nullable ProjectJSON project) {
    this.project = project;
  }

  @XmlTransient
  public void setOrganizations(@Nullable Iterable<OrganizationJSON> organizations) {
    this.organizations = JsonUtils.iterableToList(organizations);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The comparison accepts any ProjectTeam, and the id used is the one getId returns from the
    // superclass.
    if (!(o instanceof ProjectTeam)) return false;

    ProjectTeam that = (ProjectTeam) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Without an id, the identity hash stays consistent with equals, which then matches only the
    // same instance.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProjectTeamJSON wrap(@NotNull ProjectTeam that) {
    // An existing ProjectTeamJSON is returned as the same instance; any other ProjectTeam is
    // copied.
    if (that instanceof ProjectTeamJSON)
      return (ProjectTeamJSON) that;
    return new ProjectTeamJSON(that);
  }
}
