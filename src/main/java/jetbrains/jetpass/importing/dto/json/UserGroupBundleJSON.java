/*
 * JAXB-mapped holder of the user groups in one import bundle; the groups element is bound through
 * the field under FIELD access.
 */
package jetbrains.jetpass.importing.dto.json;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.Nullable;

/**
 * The user groups sent in one import request.
 */
@XmlRootElement(name = "userGroupBundle")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserGroupBundleJSON {

  /**
   * Stays null until setGroups runs, so the getter may return null.
   */
  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;

  public UserGroupBundleJSON() {
  }

  @Nullable
  public Iterable<UserGroupJSON> getGroups() {
    // Returns the held list itself, not a copy.
    return groups;
  }

  /**
   * Transient, so JAXB does not bind through this setter.
   */
  @XmlTransient
  public void setGroups(@Nullable final Iterable<UserGroupJSON> groups) {
    // Copies into a new list; a null argument leaves an empty list.
    this.groups = new ArrayList<UserGroupJSON>();
    if (groups != null) {
      for (UserGroupJSON it : groups) {
        this.groups.add(it);
      }
    }
  }
}
