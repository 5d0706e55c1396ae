/*
 * A pair of nullable strings, name and value, bound through the fields for XML and JSON; there is
 * no copy constructor, equals or wrap helper.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A named parameter, e.g. one of the error_params of an ErrorJSON.
 */
@XmlRootElement(name = "nameValue")
@XmlAccessorType(XmlAccessType.FIELD)
public class NameValueJSON {

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "value")
  private String value;

  public NameValueJSON() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getValue() {
    return value;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setValue(@Nullable String value) {
    this.value = value;
  }
}
