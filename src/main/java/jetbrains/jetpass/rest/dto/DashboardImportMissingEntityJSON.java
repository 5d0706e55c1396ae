/*
 * Holds one unresolved reference as a pair of plain strings, a type and an id. Because the class
 * uses field access, both values are read and written straight from the XML or JSON elements, and
 * the setters only assign.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * An entity the imported dashboards refer to that the server does not have.
 */
@XmlRootElement(name = "dashboardImportMissingEntity")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportMissingEntityJSON {

  @XmlElement(name = "entityType")
  private String entityType;

  /**
   * Either value may be null, and nothing at this level ties the id to the entity type.
   */
  @XmlElement(name = "entityId")
  private String entityId;

  public DashboardImportMissingEntityJSON() {
  }

  @Nullable
  public String getEntityType() {
    return entityType;
  }

  @Nullable
  public String getEntityId() {
    return entityId;
  }

  @XmlTransient
  public void setEntityType(@Nullable String entityType) {
    this.entityType = entityType;
  }

  @XmlTransient
  public void setEntityId(@Nullable String entityId) {
    this.entityId = entityId;
  }
}
