/*
 * Carries an access-grant option that names an existing user group, bound to the "addGroupOption"
 * XML element and read from JSON through a "type" property that falls back to this class when it
 * is absent.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "addGroupOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AddGroupOptionJSON.class)
public class AddGroupOptionJSON extends AccessGrantOptionJSON {

  @XmlElement(name = "group")
  private UserGroupJSON group;

  public AddGroupOptionJSON() {
  }

  @Nullable
  public UserGroupJSON getGroup() {
    return group;
  }

  @XmlTransient
  public void setGroup(@Nullable UserGroupJSON group) {
    this.group = group;
  }
}
