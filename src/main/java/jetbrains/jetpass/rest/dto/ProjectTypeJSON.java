/*
 * Holds a project type as a small bound object with an id and a name. It implements ProjectType,
 * and its copy constructor copies both fields.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.security.ProjectType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No equals or hashCode is defined here, so two instances with the same id are still different
 * objects.
 */
@XmlRootElement(name = "projectType")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectTypeJSON implements ProjectType {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  public ProjectTypeJSON() {
  }

  /**
   * Both values are copied as they are, null included.
   */
  public ProjectTypeJSON(@NotNull ProjectType that) {
    setId(that.getId());
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }
}
