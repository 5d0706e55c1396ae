/*
 * Transfers one dashboard permission. The copy constructor hands the source to the UuidJSON
 * constructor and then takes the permission string, and Jackson chooses the class from "type",
 * defaulting to this one.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.dashboard.DashboardPermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "dashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = DashboardPermissionJSON.class)
public class DashboardPermissionJSON extends UuidJSON implements DashboardPermission {

  @XmlElement(name = "permission")
  private String permission;

  public DashboardPermissionJSON() {
  }

  /**
   * The UuidJSON constructor runs first, as Java requires; after it, getPermission is the only
   * value read from the source.
   */
  public DashboardPermissionJSON(@NotNull DashboardPermission that) {
    super(that);
    setPermission(that.getPermission());
  }

  @Override
  @Nullable
  public String getPermission() {
    return permission;
  }

  @XmlTransient
  public void setPermission(@Nullable String permission) {
    this.permission = permission;
  }
}
