/*
 * Carries the settings of an OAuth 2 auth module, all as nullable strings and Booleans, so they
 * can be serialized as "oauth2authmodule" in XML or as a JSON object tagged by "type". It extends
 * the external OAuth 2 module DTO. Its copy constructor lets the parent copy the shared settings
 * first, then fills the fields declared here. A null field means the setting was not given.
 * Equality and hashing depend only on the id, and wrap reuses objects already of this class.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.OAuth2AuthModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement
(
  name = "oauth2authmodule"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo
(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = Oauth2authmoduleJSON.class
)
public class Oauth2authmoduleJSON extends Externaloauth2moduleJSON implements OAuth2AuthModule {
  // Each field below is bound by JAXB directly to the XML element named in its annotation.
  @XmlElement(name = "scope")
  private String scope;
  @XmlElement(name = "tokenUrl")
  private String tokenUrl;
  // A boxed Boolean, so three states survive a round trip: true, false, and null for unset.
  @XmlElement(name = "formClientAuth")
  private Boolean formClientAuth;
  @XmlElement(name = "userInfoUrl")
  private String userInfoUrl;
  @XmlElement(name = "jwksUrl")
  private String jwksUrl;
  @XmlElement(name = "userIdPath")
  private String userIdPath;
  @XmlElement(name = "userEmailUrl")
  private String userEmailUrl;
  @XmlElement(name = "userAvatarUrl")
  private String userAvatarUrl;
  @XmlElement(name = "userEmailPath")
  private String userEmailPath;
  @XmlElement(name = "userEmailVerifiedPath")
  private String userEmailVerifiedPath;
  @XmlElement(name = "userNamePath")
  private String userNamePath;
  @XmlElement(name = "fullNamePath")
  private String fullNamePath;
  @XmlElement(name = "userPictureIdPath")
  private String userPictureIdPath;
  @XmlElement(name = "userPictureUrlPattern")
  private String userPictureUrlPattern;
  // Boxed like formClientAuth, so callers must handle null before unboxing it to a primitive.
  @XmlElement(name = "emailVerifiedByDefault")
  private Boolean emailVerifiedByDefault;
  @XmlElement(name = "userGroupsPath")
  private String userGroupsPath;

  public Oauth2authmoduleJSON() {
  }

  // super(that) runs first, so the shared external-module settings are in place before the fields
  // declared here are filled.
  public Oauth2authmoduleJSON(@NotNull final OAuth2AuthModule that) {
    super(that);
    setScope(that.getScope());
    setTokenUrl(that.getTokenUrl());
    // Copied as a Boolean without unboxing, so a null source value stays null instead of throwing.
    setFormClientAuth(that.isFormClientAuth());
    setUserInfoUrl(that.getUserInfoUrl());
    setJwksUrl(that.getJwksUrl());
    setUserIdPath(that.getUserIdPath());
    setUserEmailUrl(that.getUserEmailUrl());
    setUserAvatarUrl(that.getUserAvatarUrl());
    setUserEmailPath(that.getUserEmailPath());
    setUserEmailVerifiedPath(that.getUserEmailVerifiedPath());
    setUserNamePath(that.getUserNamePath());
    setFullNamePath(that.getFullNamePath());
    setUserPictureIdPath(that.getUserPictureIdPath());
    setUserGroupsPath(that.getUserGroupsPath());
    setUserPictureUrlPattern(that.getUserPictureUrlPattern());
    setEmailVerifiedByDefault(that.isEmailVerifiedByDefault());
    // Set after super(that), so this value replaces any grant type the parent constructor stored.
    setExtensionGrantType(that.getExtensionGrantType());
  }

  @Nullable
  @Override
  public String getScope() {
    return this.scope;
  }

  @Nullable
  @Override
  public String getTokenUrl() {
    return this.tokenUrl;
  }

  // Returns a Boolean, so a caller that auto-unboxes it gets a NullPointerException when the
  // setting is unset.
  @Nullable
  @Override
  public Boolean isFormClientAuth() {
    return this.formClientAuth;
  }

  @Nullable
  @Override
  public String getUserInfoUrl() {
    return this.userInfoUrl;
  }

  @Nullable
  @Override
  public String getJwksUrl() {
    return this.jwksUrl;
  }

  @Nullable
  @Override
  public String getUserIdPath() {
    return this.userIdPath;
  }

  @Nullable
  @Override
  public String getUserEmailUrl() {
    return this.userEmailUrl;
  }

  @Nullable
  @Override
  public String getUserAvatarUrl() {
    return this.userAvatarUrl;
  }

  @Nullable
  @Override
  public String getUserEmailPath() {
    return this.userEmailPath;
  }

  @Nullable
  @Override
  public String getUserEmailVerifiedPath() {
    return this.userEmailVerifiedPath;
  }

  @Nullable
  @Override
  public String getUserNamePath() {
    return this.userNamePath;
  }

  @Nullable
  @Override
  public String getFullNamePath() {
    return this.fullNamePath;
  }

  @Nullable
  @Override
  public String getUserPictureIdPath() {
    return this.userPictureIdPath;
  }

  @Nullable
  @Override
  public String getUserPictureUrlPattern() {
    return this.userPictureUrlPattern;
  }

  @Nullable
  @Override
  public String getUserGroupsPath() {
    return this.userGroupsPath;
  }

  @Nullable
  @Override
  public Boolean isEmailVerifiedByDefault() {
    return this.emailVerifiedByDefault;
  }

  // The setters are kept out of XML binding, and the annotated fields carry the values.
  @XmlTransient
  public void setScope(@Nullable final String scope) {
    this.scope = scope;
  }

  @XmlTransient
  public void setTokenUrl(@Nullable final String tokenUrl) {
    this.tokenUrl = tokenUrl;
  }

  @XmlTransient
  public void setFormClientAuth(@Nullable final Boolean formClientAuth) {
    this.formClientAuth = formClientAuth;
  }

  @XmlTransient
  public void setUserInfoUrl(@Nullable final String userInfoUrl) {
    this.userInfoUrl = userInfoUrl;
  }

  @XmlTransient
  public void setJwksUrl(@Nullable final String jwksUrl) {
    this.jwksUrl = jwksUrl;
  }

  @XmlTransient
  public void setUserIdPath(@Nullable final String userIdPath) {
    this.userIdPath = userIdPath;
  }

  @XmlTransient
  public void setUserEmailUrl(@Nullable final String userEmailUrl) {
    this.userEmailUrl = userEmailUrl;
  }

  @XmlTransient
  public void setUserAvatarUrl(@Nullable final String userAvatarUrl) {
    this.userAvatarUrl = userAvatarUrl;
  }

  @XmlTransient
  public void setUserEmailPath(@Nullable final String userEmailPath) {
    this.userEmailPath = userEmailPath;
  }

  @XmlTransient
  public void setUserEmailVerifiedPath(@Nullable final String userEmailVerifiedPath) {
    this.userEmailVerifiedPath = userEmailVerifiedPath;
  }

  @XmlTransient
  public void setUserNamePath(@Nullable final String userNamePath) {
    this.userNamePath = userNamePath;
  }

  @XmlTransient
  public void setFullNamePath(@Nullable final String fullNamePath) {
    this.fullNamePath = fullNamePath;
  }

  @XmlTransient
  public void setUserPictureIdPath(@Nullable final String userPictureIdPath) {
    this.userPictureIdPath = userPictureIdPath;
  }

  @XmlTransient
  public void setUserPictureUrlPattern(@Nullable final String userPictureUrlPattern) {
    this.userPictureUrlPattern = userPictureUrlPattern;
  }

  @XmlTransient
  public void setEmailVerifiedByDefault(@Nullable final Boolean emailVerifiedByDefault) {
    this.emailVerifiedByDefault = emailVerifiedByDefault;
  }

  @XmlTransient
  public void setUserGroupsPath(@Nullable final String userGroupsPath) {
    this.userGroupsPath = userGroupsPath;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Accepts any OAuth2AuthModule implementation, so a wrapped copy equals its source when both
    // have the same non-null id.
    if (!(o instanceof OAuth2AuthModule)) return false;

    final OAuth2AuthModule that = (OAuth2AuthModule) o;
    // A null id never matches, so modules without ids stay distinct unless they are the same
    // object.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // An identity hash for a null id stays consistent with equals. With an id, the result is 31 *
    // 0 + id.hashCode(), which is just the id's own hash.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static Oauth2authmoduleJSON wrap(@NotNull final OAuth2AuthModule that) {
    // No copy is made for this class, so the caller shares the object it passed in.
    if (that instanceof Oauth2authmoduleJSON) return (Oauth2authmoduleJSON)that;
    return new Oauth2authmoduleJSON(that);
  }
}
