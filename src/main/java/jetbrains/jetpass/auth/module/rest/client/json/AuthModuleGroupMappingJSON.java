/*
 * Pairs one external group name with the group it maps to. Both values are bound through the two
 * annotated fields.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.Nullable;

/**
 * Maps a group name of the external system to a group. No equals or hashCode override, so
 * instances compare by identity.
 */
@XmlRootElement(name = "authModuleGroupMapping")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthModuleGroupMappingJSON {

  /**
   * The element name is set here, so renaming the field does not change the bound name
   * externalGroupName.
   */
  @XmlElement(name = "externalGroupName")
  private String externalGroupName;

  @XmlElement(name = "group")
  private UserGroupJSON group;

  /**
   * Kept public and empty so JAXB can create an instance and then set the fields directly.
   */
  public AuthModuleGroupMappingJSON() {
  }

  @Nullable
  public String getExternalGroupName() {
    return externalGroupName;
  }

  /**
   * Returns the bound group as it stands, or null when the element was absent and no setter was
   * called.
   */
  @Nullable
  public UserGroupJSON getGroup() {
    return group;
  }

  @XmlTransient
  public void setExternalGroupName(final @Nullable String externalGroupName) {
    this.externalGroupName = externalGroupName;
  }

  /**
   * Like the other setter, XmlTransient tells JAXB not to bind this method, leaving only the field
   * for binding.
   */
  @XmlTransient
  public void setGroup(final @Nullable UserGroupJSON group) {
    this.group = group;
  }
}
