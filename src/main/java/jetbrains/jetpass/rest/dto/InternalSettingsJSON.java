/*
 * Settings DTO marked as internal; it adds no properties and copies an InternalSettings through
 * the SettingsJSON copy constructor.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.settings.InternalSettings;

import org.jetbrains.annotations.NotNull;

@XmlRootElement(name = "internalSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = InternalSettingsJSON.class)
public class InternalSettingsJSON extends SettingsJSON implements InternalSettings {

  public InternalSettingsJSON() {
  }

  /**
   * All copying is done by super(that), so what is kept depends only on SettingsJSON.
   */
  public InternalSettingsJSON(@NotNull InternalSettings that) {
    super(that);
  }
}
