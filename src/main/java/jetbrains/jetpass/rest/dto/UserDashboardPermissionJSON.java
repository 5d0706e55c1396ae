/*
 * Extends DashboardPermissionJSON with a UserJSON bound under "user", the user counterpart of
 * UserGroupDashboardPermissionJSON. Jackson's "type" property selects it, and a payload without
 * that property is read as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "userDashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UserDashboardPermissionJSON.class)
public class UserDashboardPermissionJSON extends DashboardPermissionJSON {

  @XmlElement(name = "user")
  private UserJSON user;

  public UserDashboardPermissionJSON() {
  }

  @Nullable
  public UserJSON getUser() {
    return user;
  }

  /**
   * Stores the value as given; null leaves the permission without a user.
   */
  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
  }
}
