/*
 * Holds one SSH public key as four nullable string fields that JAXB binds directly, with
 * @XmlTransient setters that store values unchecked. There is no copy constructor, wrap method or
 * equals, so instances are built through the setters or by deserialization and compare by
 * identity.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.SshPublicKey;

import org.jetbrains.annotations.Nullable;

/**
 * A key is sent with its data and read back with its fingerprint and comment, which identify it
 * afterwards.
 */
@XmlRootElement(name = "sshPublicKey")
@XmlAccessorType(XmlAccessType.FIELD)
public class SshPublicKeyJSON implements SshPublicKey {

  @XmlElement(name = "data")
  private String data;

  @XmlElement(name = "openSshKey")
  private String openSshKey;

  @XmlElement(name = "fingerPrint")
  private String fingerPrint;

  @XmlElement(name = "comment")
  private String comment;

  public SshPublicKeyJSON() {
  }

  @Override
  @Nullable
  public String getData() {
    return data;
  }

  @Override
  @Nullable
  public String getOpenSshKey() {
    return openSshKey;
  }

  @Override
  @Nullable
  public String getFingerPrint() {
    return fingerPrint;
  }

  @Override
  @Nullable
  public String getComment() {
    return comment;
  }

  /**
   * Stores the key text as given. Nothing here parses it or derives fingerPrint or comment from
   * it, so those fields change only through their own setters or a payload.
   */
  @XmlTransient
  public void setData(@Nullable String data) {
    this.data = data;
  }

  @XmlTransient
  public void setOpenSshKey(@Nullable String openSshKey) {
    this.openSshKey = openSshKey;
  }

  @XmlTransient
  public void setFingerPrint(@Nullable String fingerPrint) {
    this.fingerPrint = fingerPrint;
  }

  @XmlTransient
  public void setComment(@Nullable String comment) {
    this.comment = comment;
  }
}
