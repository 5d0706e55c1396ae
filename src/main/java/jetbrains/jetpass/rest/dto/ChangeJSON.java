/*
 * Describes a change by field name and field type, two strings copied from any Change by the
 * constructor. Neither value is checked or parsed here.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.event.Change;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the change family: the "type" property picks PrimitiveChangeJSON, AggregationChangeJSON
 * or LinkChangeJSON; a payload without it is read as ChangeJSON.
 */
@XmlRootElement(name = "change")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ChangeJSON.class)
public class ChangeJSON implements Change {

  @XmlElement(name = "fieldName")
  private String fieldName;

  /**
   * Stored verbatim as text.
   */
  @XmlElement(name = "fieldType")
  private String fieldType;

  public ChangeJSON() {
  }

  /**
   * Goes through the setters, which subclasses may override, and copies only these two fields, so
   * any subtype data in the source is lost.
   */
  public ChangeJSON(@NotNull Change that) {
    setFieldName(that.getFieldName());
    setFieldType(that.getFieldType());
  }

  @Override
  @Nullable
  public String getFieldName() {
    return fieldName;
  }

  @Override
  @Nullable
  public String getFieldType() {
    return fieldType;
  }

  @XmlTransient
  public void setFieldName(@Nullable String fieldName) {
    this.fieldName = fieldName;
  }

  @XmlTransient
  public void setFieldType(@Nullable String fieldType) {
    this.fieldType = fieldType;
  }
}
