/*
 * Wraps a bcrypt password value, its hashed form plus the old value inherited from PasswordJSON,
 * as a JAXB/Jackson data object. wrap reuses an existing instance and otherwise copies through the
 * constructor.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.BCryptPassword;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "bcryptpassword")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = BcryptpasswordJSON.class)
public class BcryptpasswordJSON extends PasswordJSON implements BCryptPassword {

  @XmlElement(name = "hashedValue")
  private String hashedValue;

  public BcryptpasswordJSON() {
  }

  public BcryptpasswordJSON(final @NotNull BCryptPassword that) {
    // No super(that) call is made, so the only inherited value taken from the argument is the old
    // value, set through PasswordJSON's setter.
    setOldValue(that.getOldValue());
    setHashedValue(that.getHashedValue());
  }

  @NotNull
  public static BcryptpasswordJSON wrap(final @NotNull BCryptPassword that) {
    // Already this class means the same object comes back, so nothing is copied.
    return that instanceof BcryptpasswordJSON ? (BcryptpasswordJSON) that : new BcryptpasswordJSON(that);
  }

  @Override
  @Nullable
  public String getHashedValue() {
    return hashedValue;
  }

  @XmlTransient
  public void setHashedValue(final @Nullable String hashedValue) {
    this.hashedValue = hashedValue;
  }
}
