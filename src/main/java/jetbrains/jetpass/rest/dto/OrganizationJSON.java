/*
 * Carries an organization over REST: identity and aliases, descriptive fields, icon data, and
 * lists of related projects, users, groups, teams and organization roles. The copy constructor
 * builds it from any Organization. Aliases and roles go through their own JSON copy constructors,
 * but each project, user, group and team keeps only its id, so related objects travel as
 * references. wrap returns an existing OrganizationJSON without copying, and equals and hashCode
 * depend only on the id.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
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
import jetbrains.jetpass.api.security.Organization;
import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "organization")
@XmlAccessorType(XmlAccessType.FIELD)
public class OrganizationJSON implements Organization {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "emailDomain")
  private String emailDomain;

  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  /**
   * A nullable Boolean has a third state besides true and false, and unboxing a null here throws
   * NullPointerException.
   */
  @XmlElement(name = "allUsers")
  private Boolean allUsers;

  /**
   * Copied from the source as its own value and never derived from the projects list, so the count
   * and the list can disagree.
   */
  @XmlElement(name = "projectsCount")
  private Integer projectsCount;

  /**
   * iconUrl and icon are independent strings; neither is computed from the other here.
   */
  @XmlElement(name = "iconUrl")
  private String iconUrl;

  @XmlElement(name = "icon")
  private String icon;

  @XmlElement(name = "defaultIcon")
  private Boolean defaultIcon;

  /**
   * When built by the copy constructor, the projects, users, groups and teams lists hold reference
   * objects with only an id set; their other properties are unset.
   */
  @XmlElement(name = "projects")
  private List<ProjectJSON> projects;

  /**
   * ownUsers and users are filled from separate source getters and are not merged or checked
   * against each other.
   */
  @XmlElement(name = "ownUsers")
  private List<UserJSON> ownUsers;

  @XmlElement(name = "users")
  private List<UserJSON> users;

  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;

  @XmlElement(name = "teams")
  private List<ProjectTeamJSON> teams;

  /**
   * Unlike the lists above, organization roles are built with the OrganizationRoleJSON copy
   * constructor rather than reduced to ids.
   */
  @XmlElement(name = "organizationRoles")
  private List<OrganizationRoleJSON> organizationRoles;

  public OrganizationJSON() {
  }

  /**
   * Copies the scalar values first, then each related list. A list step runs only when the source
   * returns non-null, so a missing list leaves the field null, while an empty one is still passed
   * to its setter.
   */
  public OrganizationJSON(@NotNull Organization that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // Each source alias is wrapped by the AliasJSON copy constructor.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setKey(that.getKey());
    setName(that.getName());
    setDescription(that.getDescription());
    setEmailDomain(that.getEmailDomain());
    setCreationTime(that.getCreationTime());
    setAllUsers(that.isAllUsers());
    setProjectsCount(that.getProjectsCount());
    setIconUrl(that.getIconUrl());
    setIcon(that.getIcon());
    setDefaultIcon(that.isDefaultIcon());
    if (that.getProjects() != null) {
      List<ProjectJSON> references = new ArrayList<ProjectJSON>();
      // Each project becomes a new ProjectJSON with only its id set; for example, two source
      // projects give a two-element list whose elements have every other property unset.
      for (Project it : that.getProjects()) {
        ProjectJSON ref = new ProjectJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setProjects(references);
    }
    // Own users, users, groups and teams follow the same pattern: one new object per element,
    // holding just the id.
    if (that.getOwnUsers() != null) {
      List<UserJSON> references = new ArrayList<UserJSON>();
      for (User it : that.getOwnUsers()) {
        UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setOwnUsers(references);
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
    if (that.getGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getGroups()) {
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setGroups(references);
    }
    if (that.getTeams() != null) {
      List<ProjectTeamJSON> references = new ArrayList<ProjectTeamJSON>();
      for (ProjectTeam it : that.getTeams()) {
        ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setTeams(references);
    }
    // Roles keep whatever the OrganizationRoleJSON copy constructor copies, not just an id.
    if (that.getOrganizationRoles() != null) {
      List<OrganizationRoleJSON> aggregated = new ArrayList<OrganizationRoleJSON>();
      for (OrganizationRole it : that.getOrganizationRoles())
        aggregated.add(new OrganizationRoleJSON(it));
      setOrganizationRoles(aggregated);
    }
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public Iterable<String> getAliasIds() {
    return aliasIds;
  }

  @Override
  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return aliases;
  }

  @Override
  @Nullable
  public String getKey() {
    return key;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public String getEmailDomain() {
    return emailDomain;
  }

  @Override
  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
  }

  @Override
  @Nullable
  public Boolean isAllUsers() {
    return allUsers;
  }

  @Override
  @Nullable
  public Integer getProjectsCount() {
    return projectsCount;
  }

  @Override
  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  @Nullable
  public String getIcon() {
    return icon;
  }

  @Override
  @Nullable
  public Boolean isDefaultIcon() {
    return defaultIcon;
  }

  @Override
  @Nullable
  public Iterable<ProjectJSON> getProjects() {
    return projects;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getOwnUsers() {
    return ownUsers;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getUsers() {
    return users;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getGroups() {
    return groups;
  }

  @Override
  @Nullable
  public Iterable<ProjectTeamJSON> getTeams() {
    return teams;
  }

  @Override
  @Nullable
  public Iterable<OrganizationRoleJSON> getOrganizationRoles() {
    return organizationRoles;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    // Accepts any Iterable and stores it as a List via JsonUtils.iterableToList, the same
    // conversion every list setter in this class uses.
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setEmailDomain(@Nullable String emailDomain) {
    this.emailDomain = emailDomain;
  }

  @XmlTransient
  public void setCreationTime(@Nullable Calendar creationTime) {
    this.creationTime = creationTime;
  }

  @XmlTransient
  public void setAllUsers(@Nullable Boolean allUsers) {
    this.allUsers = allUsers;
  }

  @XmlTransient
  public void setProjectsCount(@Nullable Integer projectsCount) {
    this.projectsCount = projectsCount;
  }

  @XmlTransient
  public void setIconUrl(@Nullable String iconUrl) {
    this.iconUrl = iconUrl;
  }

  @XmlTransient
  public void setIcon(@Nullable String icon) {
    this.icon = icon;
  }

  @XmlTransient
  public void setDefaultIcon(@Nullable Boolean defaultIcon) {
    this.defaultIcon = defaultIcon;
  }

  @XmlTransient
  public void setProjects(@Nullable Iterable<ProjectJSON> projects) {
    this.projects = JsonUtils.iterableToList(projects);
  }

  @XmlTransient
  public void setOwnUsers(@Nullable Iterable<UserJSON> ownUsers) {
    this.ownUsers = JsonUtils.iterableToList(ownUsers);
  }

  @XmlTransient
  public void setUsers(@Nullable Iterable<UserJSON> users) {
    this.users = JsonUtils.iterableToList(users);
  }

  @XmlTransient
  public void setGroups(@Nullable Iterable<UserGroupJSON> groups) {
    this.groups = JsonUtils.iterableToList(groups);
  }

  @XmlTransient
  public void setTeams(@Nullable Iterable<ProjectTeamJSON> teams) {
    this.teams = JsonUtils.iterableToList(teams);
  }

  @XmlTransient
  public void setOrganizationRoles(@Nullable Iterable<OrganizationRoleJSON> organizationRoles) {
    this.organizationRoles = JsonUtils.iterableToList(organizationRoles);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Matches any Organization, not only OrganizationJSON, so an instance can equal an
    // organization from another implementation when the ids agree.
    if (!(o instanceof Organization)) return false;

    Organization that = (Organization) o;
    // Only a non-null id can match; otherwise the objects are equal only when they are the same
    // instance.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Instances without an id hash by identity, matching equals. The hash switches to the id's
    // hash once an id is set, so assign the id before using the object in a HashSet or as a
    // HashMap key.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    // 31 * 0 adds nothing, leaving id.hashCode(); for example, id "ab" gives 97*31+98 = 3105.
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static OrganizationJSON wrap(@NotNull Organization that) {
    // An existing OrganizationJSON is returned as is and keeps its full related objects. Any other
    // Organization is converted, which cuts projects, users, groups and teams down to ids.
    if (that instanceof OrganizationJSON)
      return (OrganizationJSON) that;
    return new OrganizationJSON(that);
  }
}
