/*
 * Represents e-mail-based user details as a CoreuserdetailsJSON subtype that adds no fields of its
 * own but has its own XML root name and Jackson default type. Its copy constructor repeats the
 * parent's field-by-field copy from an EmailUserDetails, including the id-only references. wrap
 * returns the argument unchanged when it is already this class.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.auth.module.rest.client.api.EmailUserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.ServiceJSON;
import jetbrains.jetpass.rest.dto.UserJSON;

import org.jetbrains.annotations.NotNull;

@XmlRootElement(name = "emailuserdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = EmailuserdetailsJSON.class)
public class EmailuserdetailsJSON extends CoreuserdetailsJSON implements EmailUserDetails {

  public EmailuserdetailsJSON() {
  }

  public EmailuserdetailsJSON(final @NotNull EmailUserDetails that) {
    // The parent's copy constructor is not reused, and the steps below mirror it. A field added to
    // the parent's copy must also be added here to be copied.
    super();
    setId(that.getId());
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
      // The auth module, user and origin service are each reduced to a new object that holds only
      // the id.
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

  public boolean equals(final Object o) {
    if (this == o) return true;
    // Only EmailUserDetails can match, so a plain CoreuserdetailsJSON with the same id is not
    // equal from this side, even though the parent's equals accepts this object.
    if (!(o instanceof EmailUserDetails)) return false;
    final EmailUserDetails that = (EmailUserDetails)o;
    if (this.getId() != null && that.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  public int hashCode() {
    // Uses the same id-based hash as the parent, which keeps it consistent with this narrower
    // equals.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static EmailuserdetailsJSON wrap(final @NotNull EmailUserDetails that) {
    return that instanceof EmailuserdetailsJSON ? (EmailuserdetailsJSON) that : new EmailuserdetailsJSON(that);
  }
}
