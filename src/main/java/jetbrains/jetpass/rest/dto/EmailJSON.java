/*
 * Carries an email address together with a verification flag and a user reference, bound by field
 * to XML or JSON elements. getEmail is the only getter marked as overriding Email.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.Email;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An email contact. A payload without "type" is read as EmailJSON.
 */
@XmlRootElement(name = "email")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = EmailJSON.class)
public class EmailJSON implements Email {

  @XmlElement(name = "email")
  private String email;

  /**
   * This is a Boolean, so an absent element reads as null, which is distinct from false.
   */
  @XmlElement(name = "verified")
  private Boolean verified;

  @XmlElement(name = "user")
  private UserJSON user;

  public EmailJSON() {
  }

  /**
   * getEmail is the only value read from the source, so verified and user stay null in the copy
   * and must be set through their setters if they are needed.
   */
  public EmailJSON(@NotNull Email that) {
    setEmail(that.getEmail());
  }

  @Override
  @Nullable
  public String getEmail() {
    return email;
  }

  @Nullable
  public Boolean isVerified() {
    return verified;
  }

  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @XmlTransient
  public void setEmail(@Nullable String email) {
    this.email = email;
  }

  @XmlTransient
  public void setVerified(@Nullable Boolean verified) {
    this.verified = verified;
  }

  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
  }
}
