/*
 * Extends the external OAuth 2 module DTO with an auth URL, a domain, an API token and a sync
 * interval, all nullable strings. It is serialized as "oktaauthmodule" in XML or as a JSON object
 * tagged by "type". The copy constructor lets the parent copy the shared settings first, then sets
 * its own fields. Equality and hashing go by id only, and wrap reuses objects of this class.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.OktaAuthModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement
(
  name = "oktaauthmodule"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo
(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = OktaAuthmoduleJSON.class
)
public class OktaAuthmoduleJSON extends Externaloauth2moduleJSON implements OktaAuthModule {
  @XmlElement(name = "authUrl")
  private String authUrl;
  @XmlElement(name = "oktaDomain")
  private String oktaDomain;
  @XmlElement(name = "apiToken")
  private String apiToken;
  // Stored as a string, with no parsing or range check here.
  @XmlElement(name = "syncInterval")
  private String syncInterval;

  public OktaAuthmoduleJSON() {
  }

  public OktaAuthmoduleJSON(@NotNull final OktaAuthModule that) {
    super(that);
    // Runs after super(that), so this grant type replaces any value the parent constructor stored.
    setExtensionGrantType(that.getExtensionGrantType());
    setApiToken(that.getApiToken());
    setAuthUrl(that.getAuthUrl());
    setOktaDomain(that.getOktaDomain());
    setSyncInterval(that.getSyncInterval());
  }

  @Nullable
  @Override
  public String getSyncInterval() {
    return this.syncInterval;
  }

  @Nullable
  @Override
  public String getOktaDomain() {
    return this.oktaDomain;
  }

  @Nullable
  @Override
  public String getAuthUrl() {
    return this.authUrl;
  }

  @Nullable
  @Override
  public String getApiToken() {
    return this.apiToken;
  }

  @XmlTransient
  public void setSyncInterval(@Nullable final String syncInterval) {
    this.syncInterval = syncInterval;
  }

  @XmlTransient
  public void setAuthUrl(@Nullable final String authUrl) {
    this.authUrl = authUrl;
  }

  @XmlTransient
  public void setOktaDomain(@Nullable final String oktaDomain) {
    this.oktaDomain = oktaDomain;
  }

  @XmlTransient
  public void setApiToken(@Nullable final String apiToken) {
    this.apiToken = apiToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any OktaAuthModule with the same non-null id is equal, so a copy made by wrap equals its
    // source.
    if (!(o instanceof OktaAuthModule)) return false;

    final OktaAuthModule that = (OktaAuthModule) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // An identity hash for a null id keeps instances without ids apart and matches equals.
    // Otherwise the id's hash is returned unchanged, because 31 * 0 adds nothing.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static OktaAuthmoduleJSON wrap(@NotNull final OktaAuthModule that) {
    // Returns the argument itself for this class, so edits to the result change the caller's
    // object.
    if (that instanceof OktaAuthmoduleJSON) return (OktaAuthmoduleJSON)that;
    return new OktaAuthmoduleJSON(that);
  }
}
