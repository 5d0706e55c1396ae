/*
 * Holds user details obtained through OAuth 2 on top of the common details DTO: identifier, user
 * name, full name, avatar and group names. It is serialized as "oauth2details" in XML or as a JSON
 * object tagged by "type". The copy constructor first rebuilds the common details, meaning
 * aliases, email, id-only module and user stubs and last-access data, and then sets the OAuth 2
 * fields. Raw attributes are not stored, and their getter always returns an empty map. Equality
 * and hashing go by id, and wrap avoids copying objects of this class.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.auth.module.rest.client.api.OAuth2UserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement
(
  name = "oauth2details"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo
(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = Oauth2detailsJSON.class
)
public class Oauth2detailsJSON extends DetailsJSON implements OAuth2UserDetails {
  @XmlElement(name = "identifier")
  private String identifier;
  @XmlElement(name = "userName")
  private String userName;
  @XmlElement(name = "fullName")
  private String fullName;
  @XmlElement(name = "avatar")
  private String avatar;
  // Kept as a List, while the setter accepts any Iterable and converts it into this form.
  @XmlElement(name = "groupNames")
  private List<String> groupNames;

  public Oauth2detailsJSON() {
  }

  // A null alias list, email, auth module or user leaves the matching field unset. Present ones
  // become DTOs or id-only references.
  public Oauth2detailsJSON(@NotNull final OAuth2UserDetails that) {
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
      // Only the id is kept, so the reference does not carry the module's other settings.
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
    setIdentifier(that.getIdentifier());
    setUserName(that.getUserName());
    setFullName(that.getFullName());
    setAvatar(that.getAvatar());
    // Passes the source's group names through setGroupNames, which converts them with
    // JsonUtils.iterableToList.
    setGroupNames(that.getGroupNames());
  }

  @Nullable
  @Override
  public String getIdentifier() {
    return this.identifier;
  }

  @Nullable
  @Override
  public String getFullName() {
    return this.fullName;
  }

  @Nullable
  @Override
  public String getUserName() {
    return this.userName;
  }

  @Nullable
  @Override
  public String getAvatar() {
    return this.avatar;
  }

  @XmlTransient
  public void setIdentifier(@Nullable final String identifier) {
    this.identifier = identifier;
  }

  @XmlTransient
  public void setUserName(@Nullable final String userName) {
    this.userName = userName;
  }

  @XmlTransient
  public void setFullName(@Nullable final String fullName) {
    this.fullName = fullName;
  }

  @XmlTransient
  public void setAvatar(@Nullable final String avatar) {
    this.avatar = avatar;
  }

  @Nullable
  @Override
  public List<String> getGroupNames() {
    return this.groupNames;
  }

  // No field backs this getter and the constructor does not copy raw attributes, so any raw
  // attributes on a source object are not kept in this DTO. Map.of() is immutable, so callers
  // cannot add entries to the result.
  @NotNull
  @Override
  @XmlTransient
  public Map<String, String> getRawAttributes() {
    return Map.of();
  }

  // Accepts any Iterable, so callers do not have to build a List themselves.
  @XmlTransient
  public void setGroupNames(@Nullable final Iterable<String> groupNames) {
    this.groupNames = JsonUtils.iterableToList(groupNames);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any OAuth2UserDetails with the same non-null id counts as equal, including the object this
    // one was copied from.
    if (!(o instanceof OAuth2UserDetails)) return false;

    final OAuth2UserDetails that = (OAuth2UserDetails) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id hashes by identity, which matches equals. Otherwise the result is the id's hash,
    // because 31 * 0 adds nothing.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static Oauth2detailsJSON wrap(@NotNull final OAuth2UserDetails that) {
    // Objects of this class are returned as they are; others are copied field by field.
    if (that instanceof Oauth2detailsJSON) return (Oauth2detailsJSON)that;
    return new Oauth2detailsJSON(that);
  }
}
