/*
 * Pairs a permission with where it applies: a global flag and a project list. Both may be set at
 * once, since this class enforces no rule between them.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * A permission the principal has: globally, or in the projects listed.
 */
@XmlRootElement(name = "cachedPermission")
@XmlAccessorType(XmlAccessType.FIELD)
public class CachedPermissionJSON {

  @XmlElement(name = "permission")
  private PermissionJSON permission;

  /**
   * Boxed, so null means unset rather than false; callers should test for null before unboxing.
   */
  @XmlElement(name = "global")
  private Boolean global;

  @XmlElement(name = "projects")
  private List<ProjectJSON> projects;

  public CachedPermissionJSON() {
  }

  /**
   * Nested permission DTO, not a reference by id.
   */
  @Nullable
  public PermissionJSON getPermission() {
    return permission;
  }

  @Nullable
  public Boolean isGlobal() {
    return global;
  }

  @Nullable
  public Iterable<ProjectJSON> getProjects() {
    return projects;
  }

  @XmlTransient
  public void setPermission(@Nullable PermissionJSON permission) {
    this.permission = permission;
  }

  @XmlTransient
  public void setGlobal(@Nullable Boolean global) {
    this.global = global;
  }

  /**
   * Stores the result of JsonUtils.iterableToList, so the getter hands back a List typed as
   * Iterable.
   */
  @XmlTransient
  public void setProjects(@Nullable Iterable<ProjectJSON> projects) {
    this.projects = JsonUtils.iterableToList(projects);
  }
}
