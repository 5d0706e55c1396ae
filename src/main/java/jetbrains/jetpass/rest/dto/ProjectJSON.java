/*
 * Holds a project as a transfer object whose annotated fields are read and written directly by the
 * JAXB binder, while the getters implement Project and the setters are hidden from binding. The
 * copy constructor converts any Project into this form. It copies aliases, project roles and the
 * project type in full, but reduces resources, team, owner, organization and helpdesk settings to
 * objects that carry only an id, so a serialized project holds only ids for those links. wrap
 * returns an existing ProjectJSON unchanged and copies any other Project. Identity rests on the id
 * alone: equals and hashCode compare ids and fall back to object identity when the id is null.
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
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The root element is "project", and FIELD access makes the binder use the private fields below
 * rather than the getters or setters; unlike the other classes in this package, it carries no
 * Jackson type property.
 */
@XmlRootElement(name = "project")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectJSON implements Project {

  @XmlElement(name = "id")
  private String id;

  /**
   * Holds the alias ids as plain strings, kept separately from the full alias objects in aliases;
   * the copy constructor fills each from its own getter.
   */
  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  /**
   * When filled by the copy constructor, each entry carries only the resource id.
   */
  @XmlElement(name = "resources")
  private List<ResourceJSON> resources;

  @XmlElement(name = "iconUrl")
  private String iconUrl;

  @XmlElement(name = "icon")
  private String icon;

  /**
   * Boxed so that a flag the source never set stays null instead of defaulting to false.
   */
  @XmlElement(name = "defaultIcon")
  private Boolean defaultIcon;

  @XmlElement(name = "archived")
  private Boolean archived;

  @XmlElement(name = "projectRoles")
  private List<ProjectRoleJSON> projectRoles;

  /**
   * Filled from getTransitiveProjectRoles, separately from projectRoles, and converted the same
   * way.
   */
  @XmlElement(name = "transitiveProjectRoles")
  private List<ProjectRoleJSON> transitiveProjectRoles;

  /**
   * When built by the copy constructor, this is a reference holding only the team id; the same
   * applies to owner, organization and helpdeskSettings.
   */
  @XmlElement(name = "team")
  private ProjectTeamJSON team;

  @XmlElement(name = "owner")
  private UserJSON owner;

  @XmlElement(name = "myFavorite")
  private Boolean myFavorite;

  @XmlElement(name = "global")
  private Boolean global;

  @XmlElement(name = "dashboard")
  private String dashboard;

  @XmlElement(name = "organization")
  private OrganizationJSON organization;

  @XmlElement(name = "projectType")
  private ProjectTypeJSON projectType;

  @XmlElement(name = "restricted")
  private Boolean restricted;

  @XmlElement(name = "helpdeskSettings")
  private ProjectHelpdeskSettingsJSON helpdeskSettings;

  public ProjectJSON() {
  }

  /**
   * Aliases, project roles and the project type are copied in full; resources, team, owner,
   * organization and helpdesk settings become id-only references.
   */
  public ProjectJSON(@NotNull Project that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // A null source collection leaves the field null, while an empty one yields an empty
    // ArrayList, so the copy can still tell "not loaded" from "none".
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setName(that.getName());
    setKey(that.getKey());
    setDescription(that.getDescription());
    setCreationTime(that.getCreationTime());
    // Each resource becomes a new ResourceJSON with only its id set. For example, a resource with
    // id "r1" and a name becomes a ref whose id is "r1" and whose other fields are null.
    if (that.getResources() != null) {
      List<ResourceJSON> references = new ArrayList<ResourceJSON>();
      for (Resource it : that.getResources()) {
        ResourceJSON ref = new ResourceJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setResources(references);
    }
    setIconUrl(that.getIconUrl());
    setIcon(that.getIcon());
    // Boxed flags are copied as they stand, null included, with no default applied.
    setDefaultIcon(that.isDefaultIcon());
    setArchived(that.isArchived());
    // Each role goes through the ProjectRoleJSON copy constructor, which stores the role's project
    // as an id-only ProjectJSON; this keeps the conversion from recursing back into a full copy of
    // this project.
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
    // getTeam is called once for the null check and again for the id, so the source must return
    // the same team both times.
    if (that.getTeam() != null) {
      ProjectTeamJSON ref = new ProjectTeamJSON();
      ref.setId(that.getTeam().getId());
      setTeam(ref);
    }
    if (that.getOwner() != null) {
      UserJSON ref = new UserJSON();
      ref.setId(that.getOwner().getId());
      setOwner(ref);
    }
    setMyFavorite(that.isMyFavorite());
    setGlobal(that.isGlobal());
    setDashboard(that.getDashboard());
    if (that.getOrganization() != null) {
      OrganizationJSON ref = new OrganizationJSON();
      ref.setId(that.getOrganization().getId());
      setOrganization(ref);
    }
    if (that.getProjectType() != null) {
      // A fresh copy is made even when the source type is already a ProjectTypeJSON, so this
      // object never shares it with the source.
      setProjectType(new ProjectTypeJSON(that.getProjectType()));
    }
    setRestricted(that.isRestricted());
    if (that.getHelpdeskSettings() != null) {
      ProjectHelpdeskSettingsJSON ref = new ProjectHelpdeskSettingsJSON();
      ref.setId(that.getHelpdeskSettings().getId());
      setHelpdeskSettings(ref);
    }
  }

  /**
   * Every getter returns its field directly and may return null when the payload or the source
   * left that element out.
   */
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
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getKey() {
    return key;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
  }

  @Override
  @Nullable
  public Iterable<ResourceJSON> getResources() {
    return resources;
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
  public Boolean isArchived() {
    return archived;
  }

  @Override
  @Nullable
  public Iterable<ProjectRoleJSON> getProjectRoles() {
    return projectRoles;
  }

  @Override
  @Nullable
  public Iterable<ProjectRoleJSON> getTransitiveProjectRoles() {
    return transitiveProjectRoles;
  }

  @Override
  @Nullable
  public ProjectTeamJSON getTeam() {
    return team;
  }

  @Override
  @Nullable
  public UserJSON getOwner() {
    return owner;
  }

  @Override
  @Nullable
  public Boolean isMyFavorite() {
    return myFavorite;
  }

  @Override
  @Nullable
  public Boolean isGlobal() {
    return global;
  }

  @Override
  @Nullable
  public String getDashboard() {
    return dashboard;
  }

  @Override
  @Nullable
  public OrganizationJSON getOrganization() {
    return organization;
  }

  @Override
  @Nullable
  public ProjectTypeJSON getProjectType() {
    return projectType;
  }

  @Override
  @Nullable
  public Boolean isRestricted() {
    return restricted;
  }

  @Override
  @Nullable
  public ProjectHelpdeskSettingsJSON getHelpdeskSettings() {
    return helpdeskSettings;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    // Setters that take an Iterable pass it through JsonUtils.iterableToList, because the bound
    // fields are declared as List.
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setCreationTime(@Nullable Calendar creationTime) {
    this.creationTime = creationTime;
  }

  @XmlTransient
  public void setResources(@Nullable Iterable<ResourceJSON> resources) {
    this.resources = JsonUtils.iterableToList(resources);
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
  public void setArchived(@Nullable Boolean archived) {
    this.archived = archived;
  }

  @XmlTransient
  public void setProjectRoles(@Nullable Iterable<ProjectRoleJSON> projectRoles) {
    this.projectRoles = JsonUtils.iterableToList(projectRoles);
  }

  @XmlTransient
  public void setTransitiveProjectRoles(@Nullable Iterable<ProjectRoleJSON> transitiveProjectRoles) {
    this.transitiveProjectRoles = JsonUtils.iterableToList(transitiveProjectRoles);
  }

  @XmlTransient
  public void setTeam(@Nullable ProjectTeamJSON team) {
    this.team = team;
  }

  @XmlTransient
  public void setOwner(@Nullable UserJSON owner) {
    this.owner = owner;
  }

  @XmlTransient
  public void setMyFavorite(@Nullable Boolean myFavorite) {
    this.myFavorite = myFavorite;
  }

  @XmlTransient
  public void setGlobal(@Nullable Boolean global) {
    this.global = global;
  }

  @XmlTransient
  public void setDashboard(@Nullable String dashboard) {
    this.dashboard = dashboard;
  }

  @XmlTransient
  public void setOrganization(@Nullable OrganizationJSON organization) {
    this.organization = organization;
  }

  @XmlTransient
  public void setProjectType(@Nullable ProjectTypeJSON projectType) {
    this.projectType = projectType;
  }

  @XmlTransient
  public void setRestricted(@Nullable Boolean restricted) {
    this.restricted = restricted;
  }

  @XmlTransient
  public void setHelpdeskSettings(@Nullable ProjectHelpdeskSettingsJSON helpdeskSettings) {
    this.helpdeskSettings = helpdeskSettings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any Project implementation is accepted, so a ProjectJSON can equal a different Project type
    // that has the same id.
    if (!(o instanceof Project)) return false;

    Project that = (Project) o;
    // When this object has a null id, it equals only itself, which was already checked above.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // The identity hash pairs with equals, which returns true for an object with a null id only
    // when it is compared with itself.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    // result starts at 0, so the hash is just the id's hash; for id "a" it is 31 * 0 + 97 = 97.
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProjectJSON wrap(@NotNull Project that) {
    // An existing ProjectJSON is returned as the same instance, so changes to the result also
    // change the argument.
    if (that instanceof ProjectJSON)
      return (ProjectJSON) that;
    return new ProjectJSON(that);
  }
}
