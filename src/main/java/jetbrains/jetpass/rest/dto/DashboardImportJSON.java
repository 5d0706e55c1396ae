/*
 * Describes one dashboard to import: identity, name, owner reference, the dashboard body as raw
 * JSON text, and two lists of permissions and per-user entries. It is filled through setters or
 * deserialization, and the list setters route their input through JsonUtils.iterableToList.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * One dashboard to import. Owner and users are plain references, the dashboard itself is its JSON text.
 */
@XmlRootElement(name = "dashboardImport")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportJSON {

  /**
   * Id of the dashboard as given in the import; nothing here checks that it is unique.
   */
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "owner")
  private String owner;

  /**
   * Raw JSON text kept as a string, so the serializer writes it as an escaped string value rather
   * than as nested objects.
   */
  @XmlElement(name = "json")
  private String json;

  /**
   * Both lists are stored as List but exposed as Iterable by their getters.
   */
  @XmlElement(name = "permissions")
  private List<DashboardPermissionImportJSON> permissions;

  @XmlElement(name = "userDashboards")
  private List<UserDashboardImportJSON> userDashboards;

  public DashboardImportJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getOwner() {
    return owner;
  }

  @Nullable
  public String getJson() {
    return json;
  }

  @Nullable
  public Iterable<DashboardPermissionImportJSON> getPermissions() {
    return permissions;
  }

  @Nullable
  public Iterable<UserDashboardImportJSON> getUserDashboards() {
    return userDashboards;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setOwner(@Nullable String owner) {
    this.owner = owner;
  }

  @XmlTransient
  public void setJson(@Nullable String json) {
    this.json = json;
  }

  /**
   * Accepts any Iterable and stores the JsonUtils.iterableToList result, which the getter later
   * returns.
   */
  @XmlTransient
  public void setPermissions(@Nullable Iterable<DashboardPermissionImportJSON> permissions) {
    this.permissions = JsonUtils.iterableToList(permissions);
  }

  @XmlTransient
  public void setUserDashboards(@Nullable Iterable<UserDashboardImportJSON> userDashboards) {
    this.userDashboards = JsonUtils.iterableToList(userDashboards);
  }
}
