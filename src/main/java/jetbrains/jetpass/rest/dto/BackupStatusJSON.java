/*
 * Implements BackupSettings.Status as a two-field bean holding a time and a target version, both
 * nullable and bound by JAXB field access under "backupStatus". It has no copy constructor, so
 * values arrive only through the setters or deserialization.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.BackupSettings;

import org.jetbrains.annotations.Nullable;

/**
 * The answer of a backup request: when the backup was made and for which target version.
 */
@XmlRootElement(name = "backupStatus")
@XmlAccessorType(XmlAccessType.FIELD)
public class BackupStatusJSON implements BackupSettings.Status {

  @XmlElement(name = "time")
  private Calendar time;

  /**
   * Kept as an opaque string; nothing here parses or compares versions.
   */
  @XmlElement(name = "targetVersion")
  private String targetVersion;

  public BackupStatusJSON() {
  }

  @Override
  @Nullable
  public Calendar getTime() {
    return time;
  }

  @Override
  @Nullable
  public String getTargetVersion() {
    return targetVersion;
  }

  /**
   * Stores the given Calendar reference as is.
   */
  @XmlTransient
  public void setTime(@Nullable Calendar time) {
    this.time = time;
  }

  @XmlTransient
  public void setTargetVersion(@Nullable String targetVersion) {
    this.targetVersion = targetVersion;
  }
}
