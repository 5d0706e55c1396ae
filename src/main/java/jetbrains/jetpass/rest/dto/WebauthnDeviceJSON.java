/*
 * Describes one WebAuthn device for JSON binding: an enabled flag, a name, a vendor and two URLs.
 * Each value sits in a private field that the mapper reads and writes directly. It implements no
 * API interface and has no copying constructor or wrap. It is filled either by the mapper through
 * the no-argument constructor or by its setters.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "webauthnDevice")
@XmlAccessorType(XmlAccessType.FIELD)
public class WebauthnDeviceJSON {

  /**
   * A boxed Boolean keeps a missing element as null rather than false, so callers that unbox
   * isEnabled must check for null first.
   */
  @XmlElement(name = "enabled")
  private Boolean enabled;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "vendor")
  private String vendor;

  /**
   * Both URL fields are plain strings stored without any check of their form.
   */
  @XmlElement(name = "url")
  private String url;

  @XmlElement(name = "iconUrl")
  private String iconUrl;

  /**
   * The mapper needs this no-argument constructor to create an instance before it fills the
   * fields.
   */
  public WebauthnDeviceJSON() {
  }

  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getVendor() {
    return vendor;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @XmlTransient
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setVendor(@Nullable String vendor) {
    this.vendor = vendor;
  }

  @XmlTransient
  public void setUrl(@Nullable String url) {
    this.url = url;
  }

  @XmlTransient
  public void setIconUrl(@Nullable String iconUrl) {
    this.iconUrl = iconUrl;
  }
}
