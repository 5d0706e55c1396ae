/*
 * Extends DashboardPermissionJSON with a UserGroupJSON bound under "userGroup", the group
 * counterpart of UserDashboardPermissionJSON. Jackson picks it by the "type" property and defaults
 * to it when that property is absent.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "userGroupDashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UserGroupDashboardPermissionJSON.class)
public class UserGroupDashboardPermissionJSON extends DashboardPermissionJSON {

  @XmlElement(name = "userGroup")
  private UserGroupJSON userGroup;

  public UserGroupDashboardPermissionJSON() {
  }

  @Nullable
  public UserGroupJSON getUserGroup() {
    return userGroup;
  }

  /**
   * Stores the group as given, with no check; null leaves the field unset.
   */
  @XmlTransient
  public void setUserGroup(@Nullable UserGroupJSON userGroup) {
    this.userGroup = userGroup;
  }
}
