/*
 * Represents one profile attribute in JSON/XML form: an id, a value string, a prototype and a list
 * of aliases. The copy constructor takes the id and the value and reduces the prototype to an
 * id-only reference. It does not read aliases, so a converted attribute has null aliases until
 * setAliases is called. There is no equals, hashCode or wrap, so instances compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.ProfileAttribute;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A value of a user profile, typed by its prototype.
 */
@XmlRootElement(name = "profileAttribute")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfileAttributeJSON implements ProfileAttribute {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  /**
   * The value is a plain string whatever the prototype's type says; nothing here checks it against
   * the prototype.
   */
  @XmlElement(name = "value")
  private String value;

  @XmlElement(name = "prototype")
  private ProfileAttributePrototypeJSON prototype;

  public ProfileAttributeJSON() {
  }

  /**
   * The prototype becomes an id-only reference.
   */
  public ProfileAttributeJSON(@NotNull ProfileAttribute that) {
    setId(that.getId());
    setValue(that.getValue());
    // Only the prototype's id is carried, so the prototype's name, type and showOnUserList flag
    // are not sent along with the attribute.
    if (that.getPrototype() != null) {
      ProfileAttributePrototypeJSON ref = new ProfileAttributePrototypeJSON();
      ref.setId(that.getPrototype().getId());
      setPrototype(ref);
    }
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return aliases;
  }

  @Override
  @Nullable
  public String getValue() {
    return value;
  }

  @Override
  @Nullable
  public ProfileAttributePrototypeJSON getPrototype() {
    return prototype;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setValue(@Nullable String value) {
    this.value = value;
  }

  @XmlTransient
  public void setPrototype(@Nullable ProfileAttributePrototypeJSON prototype) {
    this.prototype = prototype;
  }
}
