/*
 * Represents the built-in auth module's settings (registration, password restore and captcha
 * switches plus a password strength policy number) as a JAXB/Jackson object extending
 * AuthmoduleJSON. The copy constructor takes the inherited fields through AuthmoduleJSON and then
 * reads the four own values from the interface's is/get methods. wrap skips the copy when it is
 * given this class. Every setting is a nullable box, so null stands for unset rather than false or
 * zero, and equals and hashCode depend only on the id.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.CoreAuthModule;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "coreauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = CoreauthmoduleJSON.class)
public class CoreauthmoduleJSON extends AuthmoduleJSON implements CoreAuthModule {

  @XmlElement(name = "registrationEnabled")
  private Boolean registrationEnabled;

  @XmlElement(name = "passwordRestoreEnabled")
  private Boolean passwordRestoreEnabled;

  @XmlElement(name = "captchaEnabled")
  private Boolean captchaEnabled;

  /**
   * Held as a nullable Integer, and this class applies no range check to it.
   */
  @XmlElement(name = "passwordStrengthPolicy")
  private Integer passwordStrengthPolicy;

  public CoreauthmoduleJSON() {
  }

  public CoreauthmoduleJSON(final @NotNull CoreAuthModule that) {
    super(that);
    setRegistrationEnabled(that.isRegistrationEnabled());
    setPasswordRestoreEnabled(that.isPasswordRestoreEnabled());
    setCaptchaEnabled(that.isCaptchaEnabled());
    setPasswordStrengthPolicy(that.getPasswordStrengthPolicy());
  }

  /**
   * These Boolean getters return the boxed field as is, so a caller that unboxes a null value gets
   * a NullPointerException.
   */
  @Override
  @Nullable
  public Boolean isRegistrationEnabled() {
    return registrationEnabled;
  }

  @Override
  @Nullable
  public Boolean isPasswordRestoreEnabled() {
    return passwordRestoreEnabled;
  }

  @Override
  @Nullable
  public Boolean isCaptchaEnabled() {
    return captchaEnabled;
  }

  @Override
  @Nullable
  public Integer getPasswordStrengthPolicy() {
    return passwordStrengthPolicy;
  }

  @XmlTransient
  public void setRegistrationEnabled(final @Nullable Boolean registrationEnabled) {
    this.registrationEnabled = registrationEnabled;
  }

  @XmlTransient
  public void setPasswordRestoreEnabled(final @Nullable Boolean passwordRestoreEnabled) {
    this.passwordRestoreEnabled = passwordRestoreEnabled;
  }

  @XmlTransient
  public void setCaptchaEnabled(final @Nullable Boolean captchaEnabled) {
    this.captchaEnabled = captchaEnabled;
  }

  @XmlTransient
  public void setPasswordStrengthPolicy(final @Nullable Integer passwordStrengthPolicy) {
    this.passwordStrengthPolicy = passwordStrengthPolicy;
  }

  public boolean equals(final Object o) {
    if (this == o) return true;
    // Any CoreAuthModule with the same non-null id matches. If either side has no id, only the
    // same instance is equal, so two fresh unsaved modules differ.
    if (!(o instanceof CoreAuthModule)) return false;
    final CoreAuthModule that = (CoreAuthModule)o;
    if (this.getId() != null && that.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  public int hashCode() {
    // Instances without an id use the identity hash to stay consistent with equals.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static CoreauthmoduleJSON wrap(final @NotNull CoreAuthModule that) {
    return that instanceof CoreauthmoduleJSON ? (CoreauthmoduleJSON) that : new CoreauthmoduleJSON(that);
  }
}
