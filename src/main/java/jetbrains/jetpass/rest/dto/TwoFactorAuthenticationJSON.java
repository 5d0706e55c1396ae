/*
 * Extends TwoFactorAuthenticationSecretJSON with an enabled flag, so one object carries the secret
 * key, QR code URI, scratch codes, failure counter and the on/off state. Jackson picks it by the
 * "type" property and defaults to it when that property is absent.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "twoFactorAuthentication")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = TwoFactorAuthenticationJSON.class)
public class TwoFactorAuthenticationJSON extends TwoFactorAuthenticationSecretJSON {

  /**
   * A Boolean rather than a boolean, so a payload may omit it and leave it null.
   */
  @XmlElement(name = "enabled")
  private Boolean enabled;

  public TwoFactorAuthenticationJSON() {
  }

  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @XmlTransient
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }
}
