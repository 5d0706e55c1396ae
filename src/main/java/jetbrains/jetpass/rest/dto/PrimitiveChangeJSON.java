/*
 * Holds a change of one value as an old and a new string, on top of whatever ChangeJSON carries.
 * It has no copy constructor and no wrap method, so instances are built only through the setters
 * or by deserialization. A payload without a "type" property is read as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.event.PrimitiveChange;

import org.jetbrains.annotations.Nullable;

/**
 * A change of a single value. A null new value means the value was removed.
 */
@XmlRootElement(name = "primitiveChange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = PrimitiveChangeJSON.class)
public class PrimitiveChangeJSON extends ChangeJSON implements PrimitiveChange {

  /**
   * Values are kept as strings whatever the type of the changed value; this class does no
   * conversion.
   */
  @XmlElement(name = "oldValue")
  private String oldValue;

  @XmlElement(name = "newValue")
  private String newValue;

  public PrimitiveChangeJSON() {
  }

  @Override
  @Nullable
  public String getOldValue() {
    return oldValue;
  }

  @Override
  @Nullable
  public String getNewValue() {
    return newValue;
  }

  @XmlTransient
  public void setOldValue(@Nullable String oldValue) {
    this.oldValue = oldValue;
  }

  @XmlTransient
  public void setNewValue(@Nullable String newValue) {
    this.newValue = newValue;
  }
}
