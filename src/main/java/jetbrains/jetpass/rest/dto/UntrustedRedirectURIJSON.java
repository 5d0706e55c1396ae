/*
 * Holds an id, a redirect URI, the place it was tried from and the time of the attempt, all
 * nullable fields bound by JAXB. It implements no interface and has no copy constructor or equals,
 * so it is filled through setters or a payload and compared by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "untrustedRedirectURI")
@XmlAccessorType(XmlAccessType.FIELD)
public class UntrustedRedirectURIJSON {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "redirectURI")
  private String redirectURI;

  @XmlElement(name = "triedFrom")
  private String triedFrom;

  /**
   * JAXB writes a Calendar as an XML date-time value; the setter stores the given Calendar object
   * as is.
   */
  @XmlElement(name = "triedAt")
  private Calendar triedAt;

  public UntrustedRedirectURIJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getRedirectURI() {
    return redirectURI;
  }

  @Nullable
  public String getTriedFrom() {
    return triedFrom;
  }

  @Nullable
  public Calendar getTriedAt() {
    return triedAt;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setRedirectURI(@Nullable String redirectURI) {
    this.redirectURI = redirectURI;
  }

  @XmlTransient
  public void setTriedFrom(@Nullable String triedFrom) {
    this.triedFrom = triedFrom;
  }

  @XmlTransient
  public void setTriedAt(@Nullable Calendar triedAt) {
    this.triedAt = triedAt;
  }
}
