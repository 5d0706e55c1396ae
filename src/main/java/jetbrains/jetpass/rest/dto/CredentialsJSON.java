/*
 * Carries a username and password pair that implements Credentials, read and written by JAXB field
 * access. It has no copy constructor or equals, so it is filled only through setters or
 * deserialization.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.module.Credentials;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "credentials")
@XmlAccessorType(XmlAccessType.FIELD)
public class CredentialsJSON implements Credentials {

  @XmlElement(name = "username")
  private String username;

  /**
   * Stored and returned exactly as given; this class does no hashing or masking.
   */
  @XmlElement(name = "password")
  private String password;

  public CredentialsJSON() {
  }

  @Nullable
  public String getUsername() {
    return username;
  }

  @Nullable
  public String getPassword() {
    return password;
  }

  @XmlTransient
  public void setUsername(@Nullable String username) {
    this.username = username;
  }

  @XmlTransient
  public void setPassword(@Nullable String password) {
    this.password = password;
  }
}
