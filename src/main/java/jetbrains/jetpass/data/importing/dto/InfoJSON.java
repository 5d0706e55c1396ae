/*
 * Carries eight nullable values, seven strings and one Boolean, each bound to an element of the
 * same name by JAXB field access. The getters and setters read and write the fields with no
 * checks. toString renders the object as brace-wrapped key/value text: append supplies the braces
 * and appendFields writes the fields that are set, in declaration order, so unset fields are left
 * out rather than shown as null.
 */
package jetbrains.jetpass.data.importing.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "info")
@XmlAccessorType(XmlAccessType.FIELD)
public class InfoJSON {
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "login")
  private String login;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "url")
  private String url;

  @XmlElement(name = "email")
  private String email;

  @XmlElement(name = "jabber")
  private String jabber;

  /**
   * Boxed Boolean, so an absent value stays null and is left out of the text, which keeps it apart
   * from an explicit false.
   */
  @XmlElement(name = "banned")
  private Boolean banned;

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public String getLogin() {
    return this.login;
  }

  @Nullable
  public String getKey() {
    return this.key;
  }

  @Nullable
  public String getUrl() {
    return this.url;
  }

  @Nullable
  public String getEmail() {
    return this.email;
  }

  @Nullable
  public String getJabber() {
    return this.jabber;
  }

  @Nullable
  public Boolean isBanned() {
    return this.banned;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }

  @XmlTransient
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setUrl(@Nullable String url) {
    this.url = url;
  }

  @XmlTransient
  public void setEmail(@Nullable String email) {
    this.email = email;
  }

  @XmlTransient
  public void setJabber(@Nullable String jabber) {
    this.jabber = jabber;
  }

  @XmlTransient
  public void setBanned(@Nullable Boolean banned) {
    this.banned = banned;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  /**
   * Writes into the caller's builder and returns that same builder, so this object can be embedded
   * inline in another object's output, as ResolutionJSON does with its renamed field.
   */
  public StringBuilder append(final StringBuilder _b) {
    _b.append('{');
    appendFields(_b, true);
    _b.append('}');
    return _b;
  }

  /**
   * Writes each non-null field as "name": value and puts ", " before every entry except the first
   * one inside the current braces. _first tells whether anything has already been written there.
   * The return value stays true only if nothing was written. Example: with only id "7" and banned
   * true set, the builder gets "id": "7", "banned": true and false is returned.
   */
  protected boolean appendFields(final StringBuilder _b, boolean _first) {
    if (this.id != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("id").append("\": ");
      _b.append('"').append(this.id).append('"');
    }
    if (this.name != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("name").append("\": ");
      _b.append('"').append(this.name).append('"');
    }
    if (this.login != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("login").append("\": ");
      _b.append('"').append(this.login).append('"');
    }
    if (this.key != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("key").append("\": ");
      _b.append('"').append(this.key).append('"');
    }
    if (this.url != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("url").append("\": ");
      _b.append('"').append(this.url).append('"');
    }
    if (this.email != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("email").append("\": ");
      _b.append('"').append(this.email).append('"');
    }
    if (this.jabber != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("jabber").append("\": ");
      _b.append('"').append(this.jabber).append('"');
    }
    if (this.banned != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("banned").append("\": ");
      // The Boolean goes in unquoted, as true or false.
      _b.append(this.banned);
    }
    return _first;
  }
}
