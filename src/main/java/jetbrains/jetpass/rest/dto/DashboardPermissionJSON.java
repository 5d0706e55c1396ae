package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "dashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = DashboardPermissionJSON.class)
public class DashboardPermissionJSON extends UuidJSON {

  @XmlElement(name = "permission")
  private String permission;

  public DashboardPermissionJSON() {
  }

  @Nullable
  public String getPermission() {
    return permission;
  }

  @XmlTransient
  public void setPermission(@Nullable String permission) {
    this.permission = permission;
  }
}
