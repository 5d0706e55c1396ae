/*
 * Transfer object for a user group that extends the authority holder form with a description, an
 * icon, membership lists, parent and subgroups, teams and a project. The copy constructor works in
 * two ways: aliases, project roles and subgroups are converted in full, while users, own users,
 * parent, teams and project are reduced to objects holding only an id. Subgroups are converted by
 * recursing into this same constructor, so the whole subtree below is copied, but the parent is
 * only an id reference, so copying never climbs back up. Equality and hashing rest on the id
 * alone.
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
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.ProjectRole;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * JSON output carries "type": "userGroup", and input without that property falls back to
 * UserGroupJSON.
 */
@XmlRootElement(name = "userGroup")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UserGroupJSON.class)
@JsonTypeName("userGroup")
public class UserGroupJSON extends AuthorityHolderJSON implements UserGroup {

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "iconUrl")
  private String iconUrl;

  @XmlElement(name = "autoJoin")
  private Boolean autoJoin;

  @XmlElement(name = "users")
  private List<UserJSON> users;

  @XmlElement(name = "ownUsers")
  private List<UserJSON> ownUsers;

  /**
   * Set independently of the users lists; nothing here derives it from their size.
   */
  @XmlElement(name = "userCount")
  private Integer userCount;

  @XmlElement(name = "parent")
  private UserGroupJSON parent;

  @XmlElement(name = "subgroups")
  private List<UserGroupJSON> subgroups;

  @XmlElement(name = "teams")
  private List<ProjectTeamJSON> teams;

  @XmlElement(name = "project")
  private ProjectJSON project;

  @XmlElement(name = "allUsers")
  private Boolean allUsers;

  @XmlElement(name = "implicit")
  private Boolean implicit;

  @XmlElement(name = "queriedSingleton")
  private Boolean queriedSingleton;

  public UserGroupJSON() {
  }

  public UserGroupJSON(@NotNull UserGroup that) {
    // The id, alias, name and project role setters are inherited; the constructor calls them first
    // and then fills the group's own fields.
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setName(that.getName());
    // Direct and transitive project roles are converted into separate lists, and each list is left
    // null when the source returns null.
    if (that.getProjectRoles() != null) {
      List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getProjectRoles())
        aggregated.add(new ProjectRoleJSON(it));
      setProjectRoles(aggregated);
    }
    if (that.getTransitiveProjectRoles() != null) {
      List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getTransitiveProjectRoles())
        aggregated.add(new ProjectRoleJSON(it));
      setTransitiveProjectRoles(aggregated);
    }
    setDescription(that.getDescription());
    setIconUrl(that.getIconUrl());
    setAutoJoin(that.isAutoJoin());
    // Users and own users are kept as id-only UserJSON references, so no other user details are
    // carried over.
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
    // Copied as is and not recomputed from the user references built above.
    setUserCount(that.getUserCount());
    if (that.getParent() != null) {
      // The parent becomes an id-only stub, so its own parent, subgroups and other fields stay
      // null.
      UserGroupJSON ref = new UserGroupJSON();
      ref.setId(that.getParent().getId());
      setParent(ref);
    }
    if (that.getSubgroups() != null) {
      List<UserGroupJSON> aggregated = new ArrayList<UserGroupJSON>();
      // Each subgroup goes through this constructor, which converts its own subgroups in turn, so
      // a tree three levels deep yields three levels of full copies.
      for (UserGroup it : that.getSubgroups())
        aggregated.add(new UserGroupJSON(it));
      setSubgroups(aggregated);
    }
    if (that.getTeams() != null) {
      List<ProjectTeamJSON> references = new ArrayList<ProjectTeamJSON>();
      // Teams and the project are reduced to id-only references in the same way as users.
      for (ProjectTeam it : that.getTeams()) {
        ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTeams(references);
    }
    if (that.getProject() != null) {
      ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      setProject(ref);
    }
    // implicit and queriedSingleton are not on the UserGroup interface and are not copied, so they
    // stay null on the new object.
    setAllUsers(that.isAllUsers());
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  @Nullable
  public Boolean isAutoJoin() {
    return autoJoin;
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
  public UserGroupJSON getParent() {
    return parent;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getSubgroups() {
    return subgroups;
  }

  @Override
  @Nullable
  public Iterable<ProjectTeamJSON> getTeams() {
    return teams;
  }

  @Override
  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @Override
  @Nullable
  public Boolean isAllUsers() {
    return allUsers;
  }

  @Nullable
  public Boolean isImplicit() {
    return implicit;
  }

  @Nullable
  public Boolean isQueriedSingleton() {
    return queriedSingleton;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setIconUrl(@Nullable String iconUrl) {
    this.iconUrl = iconUrl;
  }

  @XmlTransient
  public void setAutoJoin(@Nullable Boolean autoJoin) {
    this.autoJoin = autoJoin;
  }

  @XmlTransient
  public void setUsers(@Nullable Iterable<UserJSON> users) {
    // Each list setter copies into a new ArrayList and turns null into an empty list, so after
    // copying a list getter returns null only when the constructor skipped the setter for a null
    // source list.
    this.users = new ArrayList<UserJSON>();
    if (users != null)
      for (UserJSON it : users)
        this.users.add(it);
  }

  @XmlTransient
  public void setOwnUsers(@Nullable Iterable<UserJSON> ownUsers) {
    this.ownUsers = new ArrayList<UserJSON>();
    if (ownUsers != null)
      for (UserJSON it : ownUsers)
        this.ownUsers.add(it);
  }

  @XmlTransient
  public void setUserCount(@Nullable Integer userCount) {
    this.userCount = userCount;
  }

  @XmlTransient
  public void setParent(@Nullable UserGroupJSON parent) {
    this.parent = parent;
  }

  @XmlTransient
  public void setSubgroups(@Nullable Iterable<UserGroupJSON> subgroups) {
    this.subgroups = new ArrayList<UserGroupJSON>();
    if (subgroups != null)
      for (UserGroupJSON it : subgroups)
        this.subgroups.add(it);
  }

  @XmlTransient
  public void setTeams(@Nullable Iterable<ProjectTeamJSON> teams) {
    this.teams = new ArrayList<ProjectTeamJSON>();
    if (teams != null)
      for (ProjectTeamJSON it : teams)
        this.teams.add(it);
  }

  @XmlTransient
  public void setProject(@Nullable ProjectJSON project) {
    this.project = project;
  }

  @XmlTransient
  public void setAllUsers(@Nullable Boolean allUsers) {
    this.allUsers = allUsers;
  }

  @XmlTransient
  public void setImplicit(@Nullable Boolean implicit) {
    this.implicit = implicit;
  }

  @XmlTransient
  public void setQueriedSingleton(@Nullable Boolean queriedSingleton) {
    this.queriedSingleton = queriedSingleton;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserGroup)) return false;

    UserGroup that = (UserGroup) o;
    // A UserGroup of any implementation with the same non-null id is equal; two groups without ids
    // are equal only when they are the same object.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // With no id the identity hash keeps this consistent with equals; otherwise the result is 31 *
    // 0 + id.hashCode(), which is the id's hash itself.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static UserGroupJSON wrap(@NotNull UserGroup that) {
    // An existing UserGroupJSON is returned unchanged and keeps its implicit and queriedSingleton
    // values; any other UserGroup goes through the full copy constructor.
    if (that instanceof UserGroupJSON)
      return (UserGroupJSON) that;
    return new UserGroupJSON(that);
  }
}
