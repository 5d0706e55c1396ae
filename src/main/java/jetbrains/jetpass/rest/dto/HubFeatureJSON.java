/*
 * Describes one hub feature for REST transfer: an identifier inherited from UuidJSON plus a key,
 * name, description and two flags. There is no copy constructor or wrap helper, so the values are
 * filled only through the setters or by deserialization.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.feature.HubFeature;

import org.jetbrains.annotations.Nullable;

/**
 * A JSON object without "type" is read as this class.
 */
@XmlRootElement(name = "hubFeature")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = HubFeatureJSON.class)
public class HubFeatureJSON extends UuidJSON implements HubFeature {

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "description")
  private String description;

  /**
   * Boxed Booleans give three states, and null is neither true nor false, so code that unboxes
   * them must check for null first.
   */
  @XmlElement(name = "restartRequired")
  private Boolean restartRequired;

  @XmlElement(name = "enabled")
  private Boolean enabled;

  public HubFeatureJSON() {
  }

  @Nullable
  public String getKey() {
    return key;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  /**
   * Unlike a primitive getter, this can return null, which must not be taken as false.
   */
  @Nullable
  public Boolean isRestartRequired() {
    return restartRequired;
  }

  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @XmlTransient
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setRestartRequired(@Nullable Boolean restartRequired) {
    this.restartRequired = restartRequired;
  }

  @XmlTransient
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }
}
