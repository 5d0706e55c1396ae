package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.settings.BackupSettings;

/**
 * The answer of a backup request. Partial.BackupStatus names no field, so it carries none.
 */
@XmlRootElement(name = "backupStatus")
@XmlAccessorType(XmlAccessType.FIELD)
public class BackupStatusJSON implements BackupSettings.Status {
  public BackupStatusJSON() {
  }
}
