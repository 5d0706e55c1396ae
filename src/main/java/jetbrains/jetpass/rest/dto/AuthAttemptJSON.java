/*
 * Describes one authentication attempt through an auth module, holding external and persisted user
 * details and, optionally, a similar existing user. It inherits its id from UuidJSON and
 * serializes through JAXB fields. A JSON payload without "type" is read as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.login.AuthAttempt;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "authAttempt")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AuthAttemptJSON.class)
public class AuthAttemptJSON extends UuidJSON implements AuthAttempt {

  /**
   * Typed as the auth module base class; the nested "type" property lets Jackson read a subtype
   * here.
   */
  @XmlElement(name = "authModule")
  private AuthmoduleJSON authModule;

  /**
   * Both detail fields share the DetailsJSON type, so only the field name tells external details
   * from persisted ones.
   */
  @XmlElement(name = "externalUserDetails")
  private DetailsJSON externalUserDetails;

  @XmlElement(name = "persistedUserDetails")
  private DetailsJSON persistedUserDetails;

  @XmlElement(name = "similarUser")
  private UserJSON similarUser;

  public AuthAttemptJSON() {
  }

  @Nullable
  public AuthmoduleJSON getAuthModule() {
    return authModule;
  }

  @Nullable
  public DetailsJSON getExternalUserDetails() {
    return externalUserDetails;
  }

  @Nullable
  public DetailsJSON getPersistedUserDetails() {
    return persistedUserDetails;
  }

  @Nullable
  public UserJSON getSimilarUser() {
    return similarUser;
  }

  @XmlTransient
  public void setAuthModule(@Nullable AuthmoduleJSON authModule) {
    this.authModule = authModule;
  }

  @XmlTransient
  public void setExternalUserDetails(@Nullable DetailsJSON externalUserDetails) {
    this.externalUserDetails = externalUserDetails;
  }

  @XmlTransient
  public void setPersistedUserDetails(@Nullable DetailsJSON persistedUserDetails) {
    this.persistedUserDetails = persistedUserDetails;
  }

  @XmlTransient
  public void setSimilarUser(@Nullable UserJSON similarUser) {
    this.similarUser = similarUser;
  }
}
