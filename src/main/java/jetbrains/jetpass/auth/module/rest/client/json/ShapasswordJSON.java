/*
 * A SHA-hashed password is carried here as a transfer object, holding a hashed value and a salt on
 * top of the inherited old value. The copy constructor copies those three values, and wrap()
 * reuses an existing instance of this class.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.SHAPassword;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "shapassword")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ShapasswordJSON.class)
public class ShapasswordJSON extends PasswordJSON implements SHAPassword {

  @XmlElement(name = "hashedValue")
  private String hashedValue;
  @XmlElement(name = "salt")
  private String salt;

  public ShapasswordJSON() {
  }

  /**
   * Only the old value, hash and salt are copied; all three may be null.
   */
  public ShapasswordJSON(@NotNull final SHAPassword that) {
    setOldValue(that.getOldValue());
    setHashedValue(that.getHashedValue());
    setSalt(that.getSalt());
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

  @Override
  @Nullable
  public String getSalt() {
    return salt;
  }

  @XmlTransient
  public void setSalt(final @Nullable String salt) {
    this.salt = salt;
  }

  /**
   * Returns the same instance for a ShapasswordJSON, so edits reach the caller's object; other
   * implementations are copied.
   */
  @NotNull
  public static ShapasswordJSON wrap(@NotNull final SHAPassword that) {
    if (that instanceof ShapasswordJSON) {
      return (ShapasswordJSON) that;
    }
    return new ShapasswordJSON(that);
  }
}
