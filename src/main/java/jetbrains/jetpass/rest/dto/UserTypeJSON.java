/*
 * Carries a user type's id and name as a data object that JAXB binds through its private fields.
 * The copying constructor reads both values from any UserType through its getters. wrap hands back
 * an existing UserTypeJSON unchanged and copies any other UserType into a new instance.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.UserType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "userType")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserTypeJSON implements UserType {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  public UserTypeJSON() {
  }

  /**
   * Each value is copied as returned, so a null id or name stays null.
   */
  public UserTypeJSON(@NotNull UserType that) {
    setId(that.getId());
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @NotNull
  public static UserTypeJSON wrap(@NotNull UserType that) {
    // The same instance comes back here, so setters called on the result also change the argument.
    if (that instanceof UserTypeJSON)
      return (UserTypeJSON) that;
    return new UserTypeJSON(that);
  }
}
