/*
 * Carries a core login's details (password, origin service and a password-change flag) on top of
 * the common DetailsJSON fields, for JAXB and Jackson. The copy constructor builds the object
 * field by field from a BaseCoreUserDetails. Aliases and email become fresh JSON copies, while the
 * auth module, user and origin service are cut down to new objects that hold only the id. The four
 * *Internal getters always return null, so hash, salt and algorithm flags are never exposed
 * through this object. wrap reuses an instance that is already of this class.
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
import jetbrains.jetpass.auth.module.rest.client.api.BaseCoreUserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.ServiceJSON;
import jetbrains.jetpass.rest.dto.UserJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "coreuserdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = CoreuserdetailsJSON.class)
public class CoreuserdetailsJSON extends DetailsJSON implements BaseCoreUserDetails {
  @XmlElement(name = "password")
  private PasswordJSON password;

  @XmlElement(name = "originService")
  private ServiceJSON originService;

  @XmlElement(name = "passwordChangeRequired")
  private Boolean passwordChangeRequired;

  public CoreuserdetailsJSON() {
  }

  public CoreuserdetailsJSON(final @NotNull BaseCoreUserDetails that) {
    // The plain super() is used rather than a copying superclass constructor, so each inherited
    // field the copy needs is set explicitly below. The password is not among them, so getPassword
    // on a fresh copy returns null.
    super();
    setId(that.getId());
    // A null alias collection leaves the inherited aliases untouched. Otherwise each Alias is
    // wrapped in a new AliasJSON, in iteration order.
    if (that.getAliases() != null) {
      List<AliasJSON> resultList = new ArrayList<>();
      for (Alias aliasValue : that.getAliases()) {
        resultList.add(new AliasJSON(aliasValue));
      }
      setAliases(resultList);
    }
    if (that.getEmail() != null) {
      setEmail(new EmailJSON(that.getEmail()));
    }
    if (that.getAuthModule() != null) {
      // Only the id is copied into a new AuthmoduleJSON, so the reference names the module without
      // embedding its settings. The user and origin service below follow the same pattern.
      AuthmoduleJSON reference = new AuthmoduleJSON();
      reference.setId(that.getAuthModule().getId());
      setAuthModule(reference);
    }
    setAuthModuleName(that.getAuthModuleName());
    if (that.getUser() != null) {
      UserJSON reference = new UserJSON();
      reference.setId(that.getUser().getId());
      setUser(reference);
    }
    setLastAccessTime(that.getLastAccessTime());
    setLastAccessAddress(that.getLastAccessAddress());
    setLastAccessUserAgent(that.getLastAccessUserAgent());
    if (that.getOriginService() != null) {
      ServiceJSON reference = new ServiceJSON();
      reference.setId(that.getOriginService().getId());
      setOriginService(reference);
    }
    setPasswordChangeRequired(that.isPasswordChangeRequired());
  }

  @Override
  @Nullable
  public PasswordJSON getPassword() {
    return password;
  }

  @Override
  public String getPasswordHashInternal() {
    return null;
  }

  @Override
  public Boolean isMd5Internal() {
    return null;
  }

  @Override
  public Boolean isBCryptInternal() {
    return null;
  }

  @Override
  public String getSaltInternal() {
    return null;
  }

  @Override
  @Nullable
  public ServiceJSON getOriginService() {
    return originService;
  }

  @Override
  @Nullable
  public Boolean isPasswordChangeRequired() {
    return passwordChangeRequired;
  }

  @XmlTransient
  public void setPassword(final @Nullable PasswordJSON password) {
    this.password = password;
  }

  @XmlTransient
  public void setOriginService(final @Nullable ServiceJSON originService) {
    this.originService = originService;
  }

  @XmlTransient
  public void setPasswordChangeRequired(final @Nullable Boolean passwordChangeRequired) {
    this.passwordChangeRequired = passwordChangeRequired;
  }

  public boolean equals(final Object o) {
    if (this == o) return true;
    // Matches any BaseCoreUserDetails by non-null id, so an EmailuserdetailsJSON with the same id
    // compares equal from this side.
    if (!(o instanceof BaseCoreUserDetails)) return false;
    final BaseCoreUserDetails that = (BaseCoreUserDetails)o;
    if (this.getId() != null && that.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  public int hashCode() {
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static CoreuserdetailsJSON wrap(final @NotNull BaseCoreUserDetails that) {
    return that instanceof CoreuserdetailsJSON ? (CoreuserdetailsJSON) that : new CoreuserdetailsJSON(that);
  }
}
