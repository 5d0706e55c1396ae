/*
 * Holds one permission entry of an imported dashboard as four plain strings, bound by field to XML
 * or JSON elements. Nothing here checks the values, and every setter only assigns.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A permission on an imported dashboard, given to a principal of the named type.
 */
@XmlRootElement(name = "dashboardPermissionImport")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardPermissionImportJSON {

  @XmlElement(name = "id")
  private String id;

  /**
   * The principal is referenced by a bare string, and no lookup happens in this class.
   */
  @XmlElement(name = "principal")
  private String principal;

  /**
   * This class has no JsonTypeInfo, so "type" is an ordinary element here and carries no Jackson
   * subtype meaning.
   */
  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "permission")
  private String permission;

  public DashboardPermissionImportJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getPrincipal() {
    return principal;
  }

  @Nullable
  public String getType() {
    return type;
  }

  @Nullable
  public String getPermission() {
    return permission;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setPrincipal(@Nullable String principal) {
    this.principal = principal;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setPermission(@Nullable String permission) {
    this.permission = permission;
  }
}
