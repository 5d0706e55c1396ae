/*
 * Extends the auth-module payload with a nullable allowedCreateNewUsers flag. The copy constructor
 * lets AuthmoduleJSON copy the shared fields before adding the flag. wrap returns an existing
 * instance instead of copying, and equals and hashCode depend only on the id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An auth module that may create users on first login. A payload without "type" is read as this
 * class.
 */
@XmlRootElement(name = "userCreationAuthModule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UserCreationAuthModuleJSON.class)
public class UserCreationAuthModuleJSON extends AuthmoduleJSON implements UserCreationAuthModule {

  @XmlElement(name = "allowedCreateNewUsers")
  private Boolean allowedCreateNewUsers;

  public UserCreationAuthModuleJSON() {
  }

  public UserCreationAuthModuleJSON(@NotNull UserCreationAuthModule that) {
    // The super call must come first and copies the fields AuthmoduleJSON declares; only the flag
    // is added here.
    super(that);
    setAllowedCreateNewUsers(that.isAllowedCreateNewUsers());
  }

  @Override
  @Nullable
  public Boolean isAllowedCreateNewUsers() {
    return allowedCreateNewUsers;
  }

  @XmlTransient
  public void setAllowedCreateNewUsers(@Nullable Boolean allowedCreateNewUsers) {
    this.allowedCreateNewUsers = allowedCreateNewUsers;
  }

  /**
   * Matches any UserCreationAuthModule with the same non-null id, whatever its class; a null id
   * matches only this very object.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserCreationAuthModule)) return false;

    UserCreationAuthModule that = (UserCreationAuthModule) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Using the identity hash when the id is null keeps hashCode consistent with equals. With an
    // id, 31 * 0 + id.hashCode() equals the id's own hash.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * An existing UserCreationAuthModuleJSON is returned as is, so later changes to the result also
   * show in the argument. Any other implementation is copied through the constructor.
   */
  @NotNull
  public static UserCreationAuthModuleJSON wrap(@NotNull UserCreationAuthModule that) {
    if (that instanceof UserCreationAuthModuleJSON)
      return (UserCreationAuthModuleJSON) that;
    return new UserCreationAuthModuleJSON(that);
  }
}
