/*
 * Represents a user profile in JSON/XML form: avatar, verified and unverified email, locale and a
 * list of attributes. The copy constructor builds full nested objects through each type's own
 * constructor, not id-only references. There is no id, equals, hashCode or wrap, so profiles
 * compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.Profile;
import jetbrains.jetpass.api.authority.profile.ProfileAttribute;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "profile")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfileJSON implements Profile {

  @XmlElement(name = "avatar")
  private AvatarJSON avatar;

  @XmlElement(name = "email")
  private EmailJSON email;

  /**
   * Uses the same EmailJSON type as the verified address; the two are told apart only by the field
   * that holds them.
   */
  @XmlElement(name = "unverifiedEmail")
  private EmailJSON unverifiedEmail;

  @XmlElement(name = "locale")
  private LocaleJSON locale;

  @XmlElement(name = "attributes")
  private List<ProfileAttributeJSON> attributes;

  public ProfileJSON() {
  }

  /**
   * The avatar, the emails, the locale and the attributes are rebuilt as new objects.
   */
  public ProfileJSON(@NotNull Profile that) {
    // Each nested value is checked for null first, so a missing avatar, email or locale leaves its
    // field null instead of being passed to a nested constructor.
    if (that.getAvatar() != null) {
      setAvatar(new AvatarJSON(that.getAvatar()));
    }
    if (that.getEmail() != null) {
      setEmail(new EmailJSON(that.getEmail()));
    }
    if (that.getUnverifiedEmail() != null) {
      setUnverifiedEmail(new EmailJSON(that.getUnverifiedEmail()));
    }
    if (that.getLocale() != null) {
      setLocale(new LocaleJSON(that.getLocale()));
    }
    // Each attribute goes through the ProfileAttributeJSON copy constructor, so a profile with two
    // attributes yields two objects whose prototypes carry only ids and whose aliases are null.
    if (that.getAttributes() != null) {
      List<ProfileAttributeJSON> aggregated = new ArrayList<ProfileAttributeJSON>();
      for (ProfileAttribute it : that.getAttributes())
        aggregated.add(new ProfileAttributeJSON(it));
      setAttributes(aggregated);
    }
  }

  @Override
  @Nullable
  public AvatarJSON getAvatar() {
    return avatar;
  }

  @Override
  @Nullable
  public EmailJSON getEmail() {
    return email;
  }

  @Override
  @Nullable
  public EmailJSON getUnverifiedEmail() {
    return unverifiedEmail;
  }

  @Override
  @Nullable
  public LocaleJSON getLocale() {
    return locale;
  }

  @Override
  @Nullable
  public Iterable<ProfileAttributeJSON> getAttributes() {
    return attributes;
  }

  @XmlTransient
  public void setAvatar(@Nullable AvatarJSON avatar) {
    this.avatar = avatar;
  }

  @XmlTransient
  public void setEmail(@Nullable EmailJSON email) {
    this.email = email;
  }

  @XmlTransient
  public void setUnverifiedEmail(@Nullable EmailJSON unverifiedEmail) {
    this.unverifiedEmail = unverifiedEmail;
  }

  @XmlTransient
  public void setLocale(@Nullable LocaleJSON locale) {
    this.locale = locale;
  }

  @XmlTransient
  public void setAttributes(@Nullable Iterable<ProfileAttributeJSON> attributes) {
    this.attributes = JsonUtils.iterableToList(attributes);
  }
}
