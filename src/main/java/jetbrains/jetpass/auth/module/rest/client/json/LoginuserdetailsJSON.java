/*
 * Holds login-based user details that JAXB maps to a "loginuserdetails" element and Jackson maps
 * to a JSON object tagged by a "type" property. The copy constructor turns any LoginUserDetails
 * into this DTO. It rebuilds aliases and email as DTOs and reduces the linked auth module, user
 * and origin service to id-only stubs. wrap reuses an object that is already this class, and
 * equality and hashing rest only on the id.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.auth.module.rest.client.api.LoginUserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.ServiceJSON;
import jetbrains.jetpass.rest.dto.UserJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement
(
  name = "loginuserdetails"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo
(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = LoginuserdetailsJSON.class
)
public class LoginuserdetailsJSON extends CoreuserdetailsJSON implements LoginUserDetails {
  // Field access is in force, so JAXB binds this field directly as the "login" element, and the
  // setter below is left out of binding.
  @XmlElement(name = "login")
  private String login;

  public LoginuserdetailsJSON() {
  }

  // Copies the inherited details before the login. A null alias list, email or reference leaves
  // that field unset, while an empty alias list becomes an empty list.
  public LoginuserdetailsJSON(@NotNull final LoginUserDetails that) {
    setId(that.getId());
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
    if (that.getAuthModule() != null) {
      // Only the id is carried over, so the stub points at the module without copying its other
      // settings.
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
    if (that.getOriginService() != null) {
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getOriginService().getId());
      setOriginService(ref);
    }
    setPasswordChangeRequired(that.isPasswordChangeRequired());
    setLogin(that.getLogin());
  }

  @Nullable
  @Override
  public String getLogin() {
    return this.login;
  }

  @XmlTransient
  public void setLogin(@Nullable final String login) {
    this.login = login;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any LoginUserDetails implementation can compare equal, not only this class, so a wrapped
    // copy equals its source.
    if (!(o instanceof LoginUserDetails)) return false;

    final LoginUserDetails that = (LoginUserDetails) o;
    // A null id never matches, so two instances without ids are equal only when they are the same
    // object.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Falls back to identity hashing for a null id, which matches equals. Otherwise 31 * 0 + h
    // leaves just the id's hash h; for example, a hash of 7 gives 7.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static LoginuserdetailsJSON wrap(@NotNull final LoginUserDetails that) {
    // Returns the argument itself, not a copy, so changes made to the result reach the caller's
    // object.
    if (that instanceof LoginuserdetailsJSON) return (LoginuserdetailsJSON)that;
    return new LoginuserdetailsJSON(that);
  }
}
