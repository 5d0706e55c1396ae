/*
 * Backup settings DTO that adds no fields of its own: both constructors defer to SettingsJSON, and
 * on read the "type" property falls back to this class when it is missing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.settings.BackupSettings;

import org.jetbrains.annotations.NotNull;

@XmlRootElement(name = "backupSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = BackupSettingsJSON.class)
public class BackupSettingsJSON extends SettingsJSON implements BackupSettings {

  public BackupSettingsJSON() {
  }

  /**
   * The copy is done entirely by SettingsJSON.
   */
  public BackupSettingsJSON(@NotNull BackupSettings that) {
    super(that);
  }
}
