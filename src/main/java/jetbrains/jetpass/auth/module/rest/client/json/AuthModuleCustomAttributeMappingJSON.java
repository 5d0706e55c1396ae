/*
 * Carries one attribute mapping through JAXB field binding: a mapping string and the profile
 * attribute prototype it fills.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.ProfileAttributePrototypeJSON;

import org.jetbrains.annotations.Nullable;

/**
 * Maps an attribute of the external system to a profile attribute prototype. No equals or hashCode
 * override, so instances compare by identity.
 */
@XmlRootElement(name = "authModuleCustomAttributeMapping")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthModuleCustomAttributeMappingJSON {

  /**
   * Access is by field, so this annotation fixes the element name; renaming the field leaves the
   * bound name "mapping" unchanged.
   */
  @XmlElement(name = "mapping")
  private String mapping;

  @XmlElement(name = "attributePrototype")
  private ProfileAttributePrototypeJSON attributePrototype;

  /**
   * JAXB needs this public no-argument constructor to create the object before it fills the
   * fields.
   */
  public AuthModuleCustomAttributeMappingJSON() {
  }

  /**
   * Null until a setter or the binder assigns a value; no default is applied.
   */
  @Nullable
  public String getMapping() {
    return mapping;
  }

  @Nullable
  public ProfileAttributePrototypeJSON getAttributePrototype() {
    return attributePrototype;
  }

  /**
   * XmlTransient tells JAXB not to bind this setter, so the annotated field stays the only binding
   * for the value.
   */
  @XmlTransient
  public void setMapping(final @Nullable String mapping) {
    this.mapping = mapping;
  }

  @XmlTransient
  public void setAttributePrototype(final @Nullable ProfileAttributePrototypeJSON attributePrototype) {
    this.attributePrototype = attributePrototype;
  }
}
