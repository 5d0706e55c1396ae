/*
 * Mirrors a Dashboard for REST transfer. The copy constructor builds one from any Dashboard,
 * turning the owner into an id-only UserJSON and each permission into a DashboardPermissionJSON;
 * wrap reuses an argument that already is a DashboardJSON. Jackson picks the concrete class from
 * the "type" property and falls back to DashboardJSON when that property is missing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.dashboard.Dashboard;
import jetbrains.jetpass.api.dashboard.DashboardPermission;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "dashboard")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = DashboardJSON.class)
public class DashboardJSON extends UuidJSON implements Dashboard {

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "owner")
  private UserJSON owner;

  /**
   * The dashboard content is kept as one opaque string, and this class never parses it.
   */
  @XmlElement(name = "data")
  private String data;

  @XmlElement(name = "permissions")
  private List<DashboardPermissionJSON> permissions;

  public DashboardJSON() {
  }

  /**
   * Only the owner's id is carried over, so the nested UserJSON has no other field set. When the
   * source has no permissions, setPermissions is never called and the field stays null rather than
   * empty.
   */
  public DashboardJSON(@NotNull Dashboard that) {
    super(that);
    setName(that.getName());
    if (that.getOwner() != null) {
      UserJSON ref = new UserJSON();
      ref.setId(that.getOwner().getId());
      setOwner(ref);
    }
    setData(that.getData());
    if (that.getPermissions() != null) {
      List<DashboardPermissionJSON> aggregated = new ArrayList<DashboardPermissionJSON>();
      for (DashboardPermission it : that.getPermissions())
        aggregated.add(new DashboardPermissionJSON(it));
      setPermissions(aggregated);
    }
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public UserJSON getOwner() {
    return owner;
  }

  @Override
  @Nullable
  public String getData() {
    return data;
  }

  @Override
  @Nullable
  public Iterable<DashboardPermissionJSON> getPermissions() {
    return permissions;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setOwner(@Nullable UserJSON owner) {
    this.owner = owner;
  }

  @XmlTransient
  public void setData(@Nullable String data) {
    this.data = data;
  }

  @XmlTransient
  public void setPermissions(@Nullable Iterable<DashboardPermissionJSON> permissions) {
    this.permissions = JsonUtils.iterableToList(permissions);
  }

  @NotNull
  public static DashboardJSON wrap(@NotNull Dashboard that) {
    // When the argument already is a DashboardJSON it is returned itself, so changes to the result
    // also change the caller's object. Any other Dashboard is copied into a new instance.
    if (that instanceof DashboardJSON)
      return (DashboardJSON) that;
    return new DashboardJSON(that);
  }
}
