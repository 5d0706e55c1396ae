/*
 * SAML user details are carried here as a transfer object that extends the shared details fields
 * with name id, login, full name and group names. The copy constructor rebuilds aliases and email
 * as their JSON forms and reduces the auth module and user to id-only references. Equality and
 * hashing follow the id, as in the module object, and raw attributes are always reported as empty.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.auth.module.rest.client.api.SamlUserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlAccessorType(XmlAccessType.FIELD)
public class SamlUserDetailsJSON extends DetailsJSON implements SamlUserDetails {

  @XmlElement(name = "nameId")
  private String nameId;
  @XmlElement(name = "login")
  private String login;
  @XmlElement(name = "fullName")
  private String fullName;
  @XmlElement(name = "groupNames")
  private List<String> groupNames;

  public SamlUserDetailsJSON() {
  }

  public SamlUserDetailsJSON(@NotNull final SamlUserDetails that) {
    setId(that.getId());
    // Each alias is wrapped in a new AliasJSON in a fresh list. A null alias collection leaves the
    // aliases unset rather than empty.
    if (that.getAliases() != null) {
      final List<AliasJSON> aggregated = new ArrayList<>();
      for (final Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      setAliases(aggregated);
    }
    if (that.getEmail() != null) {
      setEmail(new EmailJSON(that.getEmail()));
    }
    // Only the auth module id is kept; the module name is copied separately on the next step.
    if (that.getAuthModule() != null) {
      final AuthmoduleJSON ref = new AuthmoduleJSON();
      ref.setId(that.getAuthModule().getId());
      setAuthModule(ref);
    }
    setAuthModuleName(that.getAuthModuleName());
    if (that.getUser() != null) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    setLastAccessTime(that.getLastAccessTime());
    setLastAccessAddress(that.getLastAccessAddress());
    setLastAccessUserAgent(that.getLastAccessUserAgent());
    setNameId(that.getNameId());
    setLogin(that.getLogin());
    setFullName(that.getFullName());
    // The setter converts the Iterable into the stored List form, so the field does not hold the
    // source collection directly.
    setGroupNames(that.getGroupNames());
  }

  @Override
  public String getLogin() {
    return login;
  }

  @XmlTransient
  public void setLogin(final String login) {
    this.login = login;
  }

  @Override
  @Nullable
  public String getFullName() {
    return fullName;
  }

  @XmlTransient
  public void setFullName(final @Nullable String fullName) {
    this.fullName = fullName;
  }

  @Override
  public String getNameId() {
    return nameId;
  }

  @XmlTransient
  public void setNameId(final String nameId) {
    this.nameId = nameId;
  }

  @Override
  public List<String> getGroupNames() {
    return groupNames;
  }

  /**
   * Accepts any Iterable, including another object's list, and stores what
   * JsonUtils.iterableToList returns.
   */
  @XmlTransient
  public void setGroupNames(final @Nullable Iterable<String> groupNames) {
    this.groupNames = JsonUtils.iterableToList(groupNames);
  }

  /**
   * Always returns an immutable empty map, so put calls on it throw. XmlTransient keeps it out of
   * binding, so raw attributes are never sent or read through this class.
   */
  @Override
  @XmlTransient
  public Map<String, String> getRawAttributes() {
    return Map.of();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    // Matches any SamlUserDetails with the same non-null id. Objects with a null id equal only
    // themselves.
    if (!(o instanceof SamlUserDetails)) return false;
    final SamlUserDetails that = (SamlUserDetails) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * Already-JSON inputs are returned as the same instance; all other inputs are copied through the
   * constructor.
   */
  @NotNull
  public static SamlUserDetailsJSON wrap(@NotNull final SamlUserDetails that) {
    if (that instanceof SamlUserDetailsJSON) {
      return (SamlUserDetailsJSON) that;
    }
    return new SamlUserDetailsJSON(that);
  }
}
