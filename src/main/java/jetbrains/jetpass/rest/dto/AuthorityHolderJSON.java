/*
 * Serializable form of any authority holder with a name and two role lists: direct project roles
 * and transitive ones. The copy constructor delegates the inherited fields to UuidJSON and
 * rebuilds each role as a ProjectRoleJSON, while wrap reuses an existing instance. Equality and
 * hashing use only the id.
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

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common base of users, groups, teams and services. The "type" property selects the subtype on
 * read; a payload without it is read as a plain AuthorityHolderJSON.
 */
@XmlRootElement(name = "authorityHolder")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AuthorityHolderJSON.class)
public class AuthorityHolderJSON extends UuidJSON implements AuthorityHolder {

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "projectRoles")
  private List<ProjectRoleJSON> projectRoles;

  @XmlElement(name = "transitiveProjectRoles")
  private List<ProjectRoleJSON> transitiveProjectRoles;

  public AuthorityHolderJSON() {
  }

  /**
   * Id and aliases are copied by UuidJSON; project roles are copied in full.
   */
  public AuthorityHolderJSON(@NotNull AuthorityHolder that) {
    // The inherited id set here is what equals and hashCode compare.
    super(that);
    setName(that.getName());
    // A null role list in the source leaves the field null rather than empty.
    if (that.getProjectRoles() != null) {
      List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getProjectRoles())
        aggregated.add(new ProjectRoleJSON(it));
      setProjectRoles(aggregated);
    }
    // Transitive roles are copied the same way but kept in a separate list, never merged with the
    // direct ones.
    if (that.getTransitiveProjectRoles() != null) {
      List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getTransitiveProjectRoles())
        aggregated.add(new ProjectRoleJSON(it));
      setTransitiveProjectRoles(aggregated);
    }
  }

  @Override
  @Nullable
  public String getName() {
    return name;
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

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  /**
   * Stores the result of JsonUtils.iterableToList, so a role list can be given as any Iterable.
   */
  @XmlTransient
  public void setProjectRoles(@Nullable Iterable<ProjectRoleJSON> projectRoles) {
    this.projectRoles = JsonUtils.iterableToList(projectRoles);
  }

  @XmlTransient
  public void setTransitiveProjectRoles(@Nullable Iterable<ProjectRoleJSON> transitiveProjectRoles) {
    this.transitiveProjectRoles = JsonUtils.iterableToList(transitiveProjectRoles);
  }

  /**
   * Any AuthorityHolder with the same non-null id is equal, whatever its class, so a user and a
   * group with equal ids match. A null id matches only this instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AuthorityHolder)) return false;

    AuthorityHolder that = (AuthorityHolder) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // The identity hash for a null id keeps hashCode consistent with equals; otherwise the result
    // is the id's own hash, since 31 * 0 + h = h.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * An AuthorityHolderJSON, including any subclass, is returned as is. Other implementations get a
   * new base instance, so fields of any subtype are not carried over.
   */
  @NotNull
  public static AuthorityHolderJSON wrap(@NotNull AuthorityHolder that) {
    if (that instanceof AuthorityHolderJSON)
      return (AuthorityHolderJSON) that;
    return new AuthorityHolderJSON(that);
  }
}
