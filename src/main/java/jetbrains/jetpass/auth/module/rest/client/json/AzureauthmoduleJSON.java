/*
 * Carries an Azure auth module's tenant, sync interval and user-status flag as a JAXB/Jackson data
 * object, on top of the external OAuth2 module fields it inherits. The copy constructor fills the
 * inherited fields through the superclass before it sets its own three. When the argument is
 * already this class, wrap skips that copy. Equality rests on the id alone.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.AzureAuthModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson writes and reads a "type" property that names the concrete subtype, and input without
 * that property is read as this class.
 */
@XmlRootElement(name = "azureauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AzureauthmoduleJSON.class)
public class AzureauthmoduleJSON extends Externaloauth2moduleJSON implements AzureAuthModule {

  @XmlElement(name = "tenant")
  private String tenant;

  @XmlElement(name = "syncInterval")
  private String syncInterval;

  @XmlElement(name = "userStatusIgnored")
  private Boolean userStatusIgnored;

  public AzureauthmoduleJSON() {
  }

  public AzureauthmoduleJSON(final @NotNull AzureAuthModule that) {
    super(that);
    setTenant(that.getTenant());
    setSyncInterval(that.getSyncInterval());
    setUserStatusIgnored(that.getUserStatusIgnored());
  }

  @NotNull
  public static AzureauthmoduleJSON wrap(final @NotNull AzureAuthModule that) {
    // Returns the argument itself, not a copy, when it is already this class, so later changes to
    // the result also change the caller's object.
    return that instanceof AzureauthmoduleJSON ? (AzureauthmoduleJSON) that : new AzureauthmoduleJSON(that);
  }

  @Override
  @Nullable
  public String getTenant() {
    return tenant;
  }

  @XmlTransient
  public void setTenant(final @Nullable String tenant) {
    this.tenant = tenant;
  }

  @Override
  @Nullable
  public String getSyncInterval() {
    return syncInterval;
  }

  @XmlTransient
  public void setSyncInterval(final @Nullable String syncInterval) {
    this.syncInterval = syncInterval;
  }

  @Override
  public Boolean getUserStatusIgnored() {
    return userStatusIgnored;
  }

  @XmlTransient
  public void setUserStatusIgnored(Boolean userStatusIgnored) {
    this.userStatusIgnored = userStatusIgnored;
  }

  public boolean equals(final Object o) {
    if (this == o) return true;
    // Any AzureAuthModule can match here. Two objects are equal when both have non-null ids and
    // the ids are equal, and an object without an id equals only itself.
    if (!(o instanceof AzureAuthModule)) return false;
    final AzureAuthModule that = (AzureAuthModule)o;
    if (this.getId() != null && that.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  public int hashCode() {
    // Kept in line with equals: an instance without an id uses its identity hash, otherwise 31 * 0
    // + id.hashCode() leaves just the id's hash.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }
}
