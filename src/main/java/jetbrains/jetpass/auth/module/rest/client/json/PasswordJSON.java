package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.Password;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the password family. JSON names the subtype in "type" and falls back to this class when
 * that property is absent. A password has no id, so there is no equals or hashCode override and
 * instances compare by identity.
 */
@XmlRootElement(name = "password")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PasswordJSON.class)
public class PasswordJSON implements Password {

  @XmlElement(name = "oldValue")
  private String oldValue;

  public PasswordJSON() {
  }

  @Override
  @Nullable
  public String getOldValue() {
    return oldValue;
  }

  @XmlTransient
  public void setOldValue(final @Nullable String oldValue) {
    this.oldValue = oldValue;
  }
}
