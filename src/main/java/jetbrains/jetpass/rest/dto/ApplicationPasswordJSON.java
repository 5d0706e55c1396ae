/*
 * Describes an application password: its id, name, password text, creation time, and the time,
 * address and user agent of its last use, plus the owning user. It is a plain bean with no
 * interface and no copy constructor. It is filled through setters and serialized by JAXB field
 * access under the root element "applicationPassword".
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "applicationPassword")
@XmlAccessorType(XmlAccessType.FIELD)
public class ApplicationPasswordJSON {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "password")
  private String password;

  /**
   * Calendar values keep their time zone; their wire format depends on the configured JAXB or
   * Jackson mapping.
   */
  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  /**
   * The last access address and user agent are stored as plain strings with no parsing or
   * validation.
   */
  @XmlElement(name = "lastAccessAddress")
  private String lastAccessAddress;

  @XmlElement(name = "lastAccessUserAgent")
  private String lastAccessUserAgent;

  /**
   * Nested user DTO, written with whatever fields it has set.
   */
  @XmlElement(name = "user")
  private UserJSON user;

  public ApplicationPasswordJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getPassword() {
    return password;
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
  public String getLastAccessAddress() {
    return lastAccessAddress;
  }

  @Nullable
  public String getLastAccessUserAgent() {
    return lastAccessUserAgent;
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
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setPassword(@Nullable String password) {
    this.password = password;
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
  public void setLastAccessAddress(@Nullable String lastAccessAddress) {
    this.lastAccessAddress = lastAccessAddress;
  }

  @XmlTransient
  public void setLastAccessUserAgent(@Nullable String lastAccessUserAgent) {
    this.lastAccessUserAgent = lastAccessUserAgent;
  }

  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
  }
}
