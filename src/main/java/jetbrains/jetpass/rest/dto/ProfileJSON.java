package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.Profile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "profile")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfileJSON implements Profile {

  @XmlElement(name = "avatar")
  private AvatarJSON avatar;

  @XmlElement(name = "email")
  private EmailJSON email;

  @XmlElement(name = "unverifiedEmail")
  private EmailJSON unverifiedEmail;

  public ProfileJSON() {
  }

  /**
   * Profile declares no getters, so only another ProfileJSON has values to copy; the avatar and
   * the emails are rebuilt as new objects.
   */
  public ProfileJSON(@NotNull Profile that) {
    if (that instanceof ProfileJSON) {
      ProfileJSON other = (ProfileJSON) that;
      if (other.getAvatar() != null) {
        setAvatar(new AvatarJSON(other.getAvatar()));
      }
      if (other.getEmail() != null) {
        setEmail(new EmailJSON(other.getEmail()));
      }
      if (other.getUnverifiedEmail() != null) {
        setUnverifiedEmail(new EmailJSON(other.getUnverifiedEmail()));
      }
    }
  }

  @Nullable
  public AvatarJSON getAvatar() {
    return avatar;
  }

  @Nullable
  public EmailJSON getEmail() {
    return email;
  }

  @Nullable
  public EmailJSON getUnverifiedEmail() {
    return unverifiedEmail;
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
}
