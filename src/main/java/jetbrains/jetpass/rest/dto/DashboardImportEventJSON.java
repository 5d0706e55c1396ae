/*
 * Reports one message from a dashboard import, with the path it refers to and a severity, all
 * plain strings. No type or interface ties it to the import itself.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A message the server gives about one part of the import.
 */
@XmlRootElement(name = "dashboardImportEvent")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportEventJSON {

  @XmlElement(name = "message")
  private String message;

  /**
   * The path is stored as given, with no parsing into segments.
   */
  @XmlElement(name = "path")
  private String path;

  /**
   * Severity is free text here; no enum or check limits its values.
   */
  @XmlElement(name = "severity")
  private String severity;

  public DashboardImportEventJSON() {
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @Nullable
  public String getPath() {
    return path;
  }

  @Nullable
  public String getSeverity() {
    return severity;
  }

  @XmlTransient
  public void setMessage(@Nullable String message) {
    this.message = message;
  }

  @XmlTransient
  public void setPath(@Nullable String path) {
    this.path = path;
  }

  @XmlTransient
  public void setSeverity(@Nullable String severity) {
    this.severity = severity;
  }
}
