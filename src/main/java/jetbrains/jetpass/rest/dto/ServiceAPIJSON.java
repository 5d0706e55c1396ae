/*
 * Implements ServiceAPI as a JAXB bean bound by field access, holding an id, a list of alias ids,
 * a list of AliasJSON aliases, a name, a type and a description. The copy constructor reads each
 * property of any ServiceAPI and turns every Alias into an AliasJSON. The list setters copy
 * whatever Iterable they receive into fresh ArrayLists. toString writes the fields that are set,
 * with lists as bracketed arrays, and equals and hashCode depend only on the id.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.ServiceAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "serviceAPI")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceAPIJSON implements ServiceAPI {
  @XmlElement(name = "id")
  private String id;

  /**
   * Stored as a List but exposed as Iterable. The setter always replaces it with a new list, so it
   * is null only until setAliasIds is first called.
   */
  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  /**
   * Unlike aliasIds, this stays null after the copy constructor when the source returns no
   * aliases, and it is then left out of toString.
   */
  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "description")
  private String description;

  /**
   * Leaves every field null; the binder uses this no-argument constructor to create instances.
   */
  public ServiceAPIJSON() {}

  /**
   * Copies the source through the setters. setAliasIds is called unconditionally, so a source
   * returning null alias ids still yields an empty list and toString prints "aliasIds": [].
   * Aliases are converted one by one, and only when the source returns a non-null Iterable.
   */
  public ServiceAPIJSON(@NotNull final ServiceAPI that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (final Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      setAliases(aggregated);
    }
    setName(that.getName());
    setType(that.getType());
    setDescription(that.getDescription());
  }

  @Override
  @Nullable
  public String getId() {
    return this.id;
  }

  @Override
  @Nullable
  public Iterable<String> getAliasIds() {
    return this.aliasIds;
  }

  @Override
  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return this.aliases;
  }

  @Override
  @Nullable
  public String getName() {
    return this.name;
  }

  @Override
  @Nullable
  public String getType() {
    return this.type;
  }

  @Override
  @Nullable
  public String getDescription() {
    return this.description;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  /**
   * Copies element by element into a new list, so later changes to the argument's collection do
   * not show here. A null argument gives an empty list, not null.
   */
  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    this.aliasIds = new ArrayList<String>();
    if (aliasIds != null) {
      for (final String it : aliasIds) {
        this.aliasIds.add(it);
      }
    }
  }

  /**
   * Same copying rule as setAliasIds: the AliasJSON elements are shared, but the list holding them
   * is new, and null becomes empty.
   */
  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = new ArrayList<AliasJSON>();
    if (aliases != null) {
      for (final AliasJSON it : aliases) {
        this.aliases.add(it);
      }
    }
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  public StringBuilder append(final StringBuilder _b) {
    _b.append('{');
    appendFields(_b, true);
    _b.append('}');
    return _b;
  }

  /**
   * Lists are written as [ ... ] with ", " between items, and an empty list gives []. Alias ids
   * are quoted, while each alias is written by its own append. Example: id "s" and aliasIds "a",
   * "b" give "id": "s", "aliasIds": ["a", "b"].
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
    if (this.aliasIds != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("aliasIds").append("\": ");
      _b.append('[');
      boolean firstV = true;
      for (final String v : this.aliasIds) {
        if (firstV) {
          firstV = false;
        } else {
          _b.append(", ");
        }
        _b.append('"').append(v).append('"');
      }
      _b.append(']');
    }
    if (this.aliases != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("aliases").append("\": ");
      _b.append('[');
      boolean firstV = true;
      for (final AliasJSON v : this.aliases) {
        if (firstV) {
          firstV = false;
        } else {
          _b.append(", ");
        }
        v.append(_b);
      }
      _b.append(']');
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
    if (this.type != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("type").append("\": ");
      _b.append('"').append(this.type).append('"');
    }
    if (this.description != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("description").append("\": ");
      _b.append('"').append(this.description).append('"');
    }
    return _first;
  }

  /**
   * Any ServiceAPI, not only this class, compares equal when this id is non-null and equals the
   * other's id. With a null id, only the same instance is equal.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ServiceAPI)) {
      return false;
    }
    final ServiceAPI that = (ServiceAPI) o;
    if (getId() != null && getId().equals(that.getId())) {
      return true;
    }
    return false;
  }

  /**
   * Kept in step with equals. A null id falls back to the identity hash, because such an object
   * equals only itself. Otherwise the result is 0 * 31 + id.hashCode(), which is simply the id's
   * hash.
   */
  @Override
  public int hashCode() {
    if (getId() == null) {
      return System.identityHashCode(this);
    }
    int result = 0;
    result = result * 31 + getId().hashCode();
    return result;
  }
}
