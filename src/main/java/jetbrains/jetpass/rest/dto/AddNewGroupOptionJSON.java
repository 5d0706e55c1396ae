/*
 * Carries an access-grant option that describes a group to create: its name, a project and a role,
 * each of them optional. Fields bind directly through JAXB field access, and a JSON payload that
 * lacks "type" is read as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "addNewGroupOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AddNewGroupOptionJSON.class)
public class AddNewGroupOptionJSON extends AccessGrantOptionJSON {

  /**
   * Plain name text, not a group reference.
   */
  @XmlElement(name = "groupName")
  private String groupName;

  @XmlElement(name = "project")
  private ProjectJSON project;

  @XmlElement(name = "role")
  private RoleJSON role;

  public AddNewGroupOptionJSON() {
  }

  @Nullable
  public String getGroupName() {
    return groupName;
  }

  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @Nullable
  public RoleJSON getRole() {
    return role;
  }

  @XmlTransient
  public void setGroupName(@Nullable String groupName) {
    this.groupName = groupName;
  }

  @XmlTransient
  public void setProject(@Nullable ProjectJSON project) {
    this.project = project;
  }

  @XmlTransient
  public void setRole(@Nullable RoleJSON role) {
    this.role = role;
  }
}
