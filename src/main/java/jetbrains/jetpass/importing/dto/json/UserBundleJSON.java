/*
 * JAXB-mapped holder of the users in one import bundle, bound through its field under FIELD
 * access.
 */
package jetbrains.jetpass.importing.dto.json;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.UserJSON;

import org.jetbrains.annotations.Nullable;

/**
 * The users sent in one import request.
 */
@XmlRootElement(name = "userBundle")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserBundleJSON {

  /**
   * Null until setUsers runs, so the getter may return null.
   */
  @XmlElement(name = "users")
  private List<UserJSON> users;

  public UserBundleJSON() {
  }

  @Nullable
  public Iterable<UserJSON> getUsers() {
    // Returns the held list itself, not a copy.
    return users;
  }

  /**
   * Marked transient so JAXB binds only the field, not this setter.
   */
  @XmlTransient
  public void setUsers(@Nullable final Iterable<UserJSON> users) {
    // Copies into a new list; a null argument leaves an empty list.
    this.users = new ArrayList<UserJSON>();
    if (users != null) {
      for (UserJSON it : users) {
        this.users.add(it);
      }
    }
  }
}
