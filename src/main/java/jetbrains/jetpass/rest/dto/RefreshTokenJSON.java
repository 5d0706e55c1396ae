/*
 * Carries a refresh token over REST: its id, three Calendar timestamps, the client service, the
 * services in its scope and its user, all as nullable fields bound by JAXB field access. It has no
 * equals or hashCode of its own, so two instances with the same id still compare unequal unless
 * they are the same object.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "refreshToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefreshTokenJSON implements RefreshToken {

  @XmlElement(name = "id")
  private String id;

  /**
   * Setters for the Calendar fields store the reference passed in, so changing that Calendar
   * afterwards also changes this token.
   */
  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  @XmlElement(name = "expires")
  private Calendar expires;

  @XmlElement(name = "client")
  private ServiceJSON client;

  @XmlElement(name = "scope")
  private List<ServiceJSON> scope;

  @XmlElement(name = "user")
  private UserJSON user;

  public RefreshTokenJSON() {
  }

  /**
   * Takes only the id from the source token; the times, client, scope and user stay null until
   * set.
   */
  public RefreshTokenJSON(@NotNull RefreshToken that) {
    setId(that.getId());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
  }

  @Nullable
  public Calendar getLastAccessTime() {
    return lastAccessTime;
  }

  @Nullable
  public Calendar getExpires() {
    return expires;
  }

  @Nullable
  public ServiceJSON getClient() {
    return client;
  }

  @Nullable
  public Iterable<ServiceJSON> getScope() {
    return scope;
  }

  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setCreationTime(@Nullable Calendar creationTime) {
    this.creationTime = creationTime;
  }

  @XmlTransient
  public void setLastAccessTime(@Nullable Calendar lastAccessTime) {
    this.lastAccessTime = lastAccessTime;
  }

  @XmlTransient
  public void setExpires(@Nullable Calendar expires) {
    this.expires = expires;
  }

  @XmlTransient
  public void setClient(@Nullable ServiceJSON client) {
    this.client = client;
  }

  @XmlTransient
  public void setScope(@Nullable Iterable<ServiceJSON> scope) {
    // The scope arrives as any Iterable and is kept as the List that JsonUtils.iterableToList
    // returns, which getScope then hands back.
    this.scope = JsonUtils.iterableToList(scope);
  }

  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
  }
}
