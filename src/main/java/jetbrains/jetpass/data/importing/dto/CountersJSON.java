/*
 * Holds optional counts for several kinds of imported entities as a JAXB-bound object with field
 * access and setters excluded from binding. toString builds JSON-like text by calling append,
 * which wraps the output of appendFields in braces.
 */
package jetbrains.jetpass.data.importing.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "counters")
@XmlAccessorType(XmlAccessType.FIELD)
public class CountersJSON {

  /**
   * Each count is a nullable Integer, so a missing count stays distinct from zero; only null is
   * skipped when rendering.
   */
  @XmlElement(name = "users")
  private Integer users;

  @XmlElement(name = "groups")
  private Integer groups;

  @XmlElement(name = "roles")
  private Integer roles;

  @XmlElement(name = "projects")
  private Integer projects;

  @XmlElement(name = "services")
  private Integer services;

  @XmlElement(name = "authModules")
  private Integer authModules;

  @Nullable
  public Integer getUsers() {
    return users;
  }

  @Nullable
  public Integer getGroups() {
    return groups;
  }

  @Nullable
  public Integer getRoles() {
    return roles;
  }

  @Nullable
  public Integer getProjects() {
    return projects;
  }

  @Nullable
  public Integer getServices() {
    return services;
  }

  @Nullable
  public Integer getAuthModules() {
    return authModules;
  }

  @XmlTransient
  public void setUsers(@Nullable final Integer users) {
    this.users = users;
  }

  @XmlTransient
  public void setGroups(@Nullable final Integer groups) {
    this.groups = groups;
  }

  @XmlTransient
  public void setRoles(@Nullable final Integer roles) {
    this.roles = roles;
  }

  @XmlTransient
  public void setProjects(@Nullable final Integer projects) {
    this.projects = projects;
  }

  @XmlTransient
  public void setServices(@Nullable final Integer services) {
    this.services = services;
  }

  @XmlTransient
  public void setAuthModules(@Nullable final Integer authModules) {
    this.authModules = authModules;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  /**
   * The same builder is returned, so the output can be chained or nested inside another object's
   * text.
   */
  public StringBuilder append(StringBuilder builder) {
    builder.append('{');
    appendFields(builder, true);
    builder.append('}');
    return builder;
  }

  /**
   * Emits the non-null counts in declaration order as unquoted numbers, with ", " before all but
   * the first one written. Example: users 3, groups null and roles 0 render as "users": 3,
   * "roles": 0 and the method returns false. With every count null nothing is written, the flag
   * passed in comes back unchanged, and toString yields {}.
   */
  protected boolean appendFields(StringBuilder builder, boolean firstProperty) {
    if (users != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("users").append("\": ");
      builder.append(users);
    }
    if (groups != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("groups").append("\": ");
      builder.append(groups);
    }
    if (roles != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("roles").append("\": ");
      builder.append(roles);
    }
    if (projects != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("projects").append("\": ");
      builder.append(projects);
    }
    if (services != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("services").append("\": ");
      builder.append(services);
    }
    if (authModules != null) {
      if (firstProperty) {
        firstProperty = false;
      } else {
        builder.append(", ");
      }
      builder.append('\"').append("authModules").append("\": ");
      builder.append(authModules);
    }
    return firstProperty;
  }
}
