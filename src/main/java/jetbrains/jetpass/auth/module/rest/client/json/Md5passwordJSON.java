/*
 * Holds an MD5 password as a hashed value and salt, serialized as "md5password" in XML and tagged
 * by "type" in JSON. The copy constructor takes the old value, hash and salt from any MD5Password.
 * wrap skips copying when it is given an object of this class.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.MD5Password;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement
(
  name = "md5password"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo
(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = Md5passwordJSON.class
)
public class Md5passwordJSON extends PasswordJSON implements MD5Password {
  @XmlElement(name = "hashedValue")
  private String hashedValue;
  @XmlElement(name = "salt")
  private String salt;

  public Md5passwordJSON() {
  }

  // Copies only these three values from the source, and the old value goes through the inherited
  // setter.
  public Md5passwordJSON(@NotNull final MD5Password that) {
    setOldValue(that.getOldValue());
    setHashedValue(that.getHashedValue());
    setSalt(that.getSalt());
  }

  @Nullable
  @Override
  public String getHashedValue() {
    return this.hashedValue;
  }

  @Nullable
  @Override
  public String getSalt() {
    return this.salt;
  }

  @XmlTransient
  public void setHashedValue(@Nullable final String hashedValue) {
    this.hashedValue = hashedValue;
  }

  @XmlTransient
  public void setSalt(@Nullable final String salt) {
    this.salt = salt;
  }

  @NotNull
  public static Md5passwordJSON wrap(@NotNull final MD5Password that) {
    // Hands back the same object unchanged; only other implementations are copied.
    if (that instanceof Md5passwordJSON) return (Md5passwordJSON)that;
    return new Md5passwordJSON(that);
  }
}
