/*
 * Carries a key store's content and password as two nullable strings for XML and JSON binding,
 * with no behaviour beyond getters and setters.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * The content of a key store and the password that opens it.
 */
@XmlRootElement(name = "keyStoreData")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyStoreDataJSON {

  /**
   * The content is held as a String, not a byte array, so any conversion to or from bytes happens
   * outside this class.
   */
  @XmlElement(name = "bytes")
  private String bytes;

  @XmlElement(name = "password")
  private String password;

  public KeyStoreDataJSON() {
  }

  @Nullable
  public String getBytes() {
    return bytes;
  }

  @Nullable
  public String getPassword() {
    return password;
  }

  @XmlTransient
  public void setBytes(@Nullable String bytes) {
    this.bytes = bytes;
  }

  @XmlTransient
  public void setPassword(@Nullable String password) {
    this.password = password;
  }
}
