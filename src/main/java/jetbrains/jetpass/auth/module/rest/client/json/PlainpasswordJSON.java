package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A password in clear text, sent for example to have its strength estimated. JSON names the
 * subtype in "type" and falls back to this class when that property is absent.
 */
@XmlRootElement(name = "plainpassword")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PlainpasswordJSON.class)
public class PlainpasswordJSON extends PasswordJSON {

  @XmlElement(name = "value")
  private String value;

  public PlainpasswordJSON() {
  }

  @Nullable
  public String getValue() {
    return value;
  }

  @XmlTransient
  public void setValue(final @Nullable String value) {
    this.value = value;
  }
}
