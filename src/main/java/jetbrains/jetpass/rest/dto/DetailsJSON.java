/*
 * Transfers one set of user details as XML or JSON. The copy constructor reads any UserDetails
 * through its getters and rebuilds each alias as an AliasJSON, and wrap reuses an argument that
 * already is a DetailsJSON. Identity rests on the id alone: equals and hashCode agree on it, and
 * both fall back to object identity when the id is null.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the user details DTOs. The "type" property selects the subtype on read; a payload
 * without it is read as a plain DetailsJSON.
 */
@XmlRootElement(name = "details")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = DetailsJSON.class)
public class DetailsJSON implements UserDetails {

  @XmlElement(name = "id")
  private String id;

  /**
   * aliasIds and aliases are stored side by side, and nothing here keeps them in step, so one can
   * be set while the other is null.
   */
  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "email")
  private EmailJSON email;

  @XmlElement(name = "authModule")
  private AuthmoduleJSON authModule;

  /**
   * The module's name is kept apart from authModule, so the name survives even though authModule
   * holds only an id after copying.
   */
  @XmlElement(name = "authModuleName")
  private String authModuleName;

  @XmlElement(name = "user")
  private UserJSON user;

  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  @XmlElement(name = "lastAccessAddress")
  private String lastAccessAddress;

  @XmlElement(name = "lastAccessUserAgent")
  private String lastAccessUserAgent;

  public DetailsJSON() {
  }

  /**
   * The email is copied in full; the auth module and the user become id-only references.
   */
  public DetailsJSON(@NotNull UserDetails that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // getAliases is called twice, once for the null check and once for the loop, so a source whose
    // getter builds a new collection on each call is read twice.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    if (that.getEmail() != null) {
      setEmail(new EmailJSON(that.getEmail()));
    }
    if (that.getAuthModule() != null) {
      AuthmoduleJSON ref = new AuthmoduleJSON();
      ref.setId(that.getAuthModule().getId());
      setAuthModule(ref);
    }
    setAuthModuleName(that.getAuthModuleName());
    // getUser is also read twice here. A null user leaves the field unset instead of holding an
    // empty reference.
    if (that.getUser() != null) {
      UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    // The stored Calendar is the same object the source returns, so changing it through one object
    // changes it in the other.
    setLastAccessTime(that.getLastAccessTime());
    setLastAccessAddress(that.getLastAccessAddress());
    setLastAccessUserAgent(that.getLastAccessUserAgent());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public Iterable<String> getAliasIds() {
    return aliasIds;
  }

  @Override
  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return aliases;
  }

  @Override
  @Nullable
  public EmailJSON getEmail() {
    return email;
  }

  @Override
  @Nullable
  public AuthmoduleJSON getAuthModule() {
    return authModule;
  }

  @Override
  @Nullable
  public String getAuthModuleName() {
    return authModuleName;
  }

  @Override
  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @Override
  @Nullable
  public Calendar getLastAccessTime() {
    return lastAccessTime;
  }

  @Override
  @Nullable
  public String getLastAccessAddress() {
    return lastAccessAddress;
  }

  @Override
  @Nullable
  public String getLastAccessUserAgent() {
    return lastAccessUserAgent;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setEmail(@Nullable EmailJSON email) {
    this.email = email;
  }

  @XmlTransient
  public void setAuthModule(@Nullable AuthmoduleJSON authModule) {
    this.authModule = authModule;
  }

  @XmlTransient
  public void setAuthModuleName(@Nullable String authModuleName) {
    this.authModuleName = authModuleName;
  }

  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any UserDetails may compare equal, not only a DetailsJSON. Two objects with the same
    // non-null id are equal even if every other field differs, and with a null id only the same
    // instance matches.
    if (!(o instanceof UserDetails)) return false;

    UserDetails that = (UserDetails) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id falls back to the identity hash, which matches equals, where such an object equals
    // only itself.
    if (getId() == null) return System.identityHashCode(this);

    // For an id of "a" the result is 31 * 0 + 97 = 97, so for any non-null id the hash equals
    // getId().hashCode().
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static DetailsJSON wrap(@NotNull UserDetails that) {
    // A DetailsJSON argument is returned as the same object, so the caller and the result share
    // state.
    if (that instanceof DetailsJSON)
      return (DetailsJSON) that;
    return new DetailsJSON(that);
  }
}
