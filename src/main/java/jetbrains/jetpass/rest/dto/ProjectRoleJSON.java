/*
 * Holds a project role, meaning a role granted in a project, as a bound transfer object that
 * implements ProjectRole. The copy constructor copies the id and aliases and keeps only ids for
 * the project and the role. This keeps the mutual conversion finite: ProjectJSON copies its roles
 * in full, and each role points back to its project only by id. owner and teamMember are reachable
 * only through their own setters or a bound payload. equals and hashCode rest on the id alone, as
 * in the other classes here.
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

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A role granted in a project. A payload without "type" is read as ProjectRoleJSON.
 */
@XmlRootElement(name = "projectRole")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ProjectRoleJSON.class)
public class ProjectRoleJSON implements ProjectRole {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  /**
   * A nested project here is built by the copy constructor with only its id set.
   */
  @XmlElement(name = "project")
  private ProjectJSON project;

  @XmlElement(name = "role")
  private RoleJSON role;

  /**
   * Typed as AuthorityHolderJSON, so it can hold any authority holder subtype that the payload's
   * "type" property selects.
   */
  @XmlElement(name = "owner")
  private AuthorityHolderJSON owner;

  @XmlElement(name = "teamMember")
  private Boolean teamMember;

  public ProjectRoleJSON() {
  }

  /**
   * The project and the role become id-only references. The owner and teamMember are not part of
   * ProjectRole, so they stay null after this copy.
   */
  public ProjectRoleJSON(@NotNull ProjectRole that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    // A new ProjectJSON is created with only the id, rather than going through ProjectJSON.wrap,
    // which would copy the whole project along with its roles.
    if (that.getProject() != null) {
      ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      setProject(ref);
    }
    // The role gets the same id-only treatment as the project.
    if (that.getRole() != null) {
      RoleJSON ref = new RoleJSON();
      ref.setId(that.getRole().getId());
      setRole(ref);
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
  public ProjectJSON getProject() {
    return project;
  }

  @Override
  @Nullable
  public RoleJSON getRole() {
    return role;
  }

  @Nullable
  public AuthorityHolderJSON getOwner() {
    return owner;
  }

  @Nullable
  public Boolean isTeamMember() {
    return teamMember;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setProject(@Nullable ProjectJSON project) {
    this.project = project;
  }

  @XmlTransient
  public void setRole(@Nullable RoleJSON role) {
    this.role = role;
  }

  @XmlTransient
  public void setOwner(@Nullable AuthorityHolderJSON owner) {
    this.owner = owner;
  }

  @XmlTransient
  public void setTeamMember(@Nullable Boolean teamMember) {
    this.teamMember = teamMember;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The comparison accepts any ProjectRole; a null id on this side makes the result false unless
    // the two objects are the same instance.
    if (!(o instanceof ProjectRole)) return false;

    ProjectRole that = (ProjectRole) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // With no id, the identity hash keeps equal objects sharing a hash, since only the same
    // instance is equal then.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    // The result is just the id's hash, because 31 * 0 adds nothing.
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProjectRoleJSON wrap(@NotNull ProjectRole that) {
    // An existing ProjectRoleJSON comes back as the same instance rather than a copy.
    if (that instanceof ProjectRoleJSON)
      return (ProjectRoleJSON) that;
    return new ProjectRoleJSON(that);
  }
}
