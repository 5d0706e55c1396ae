/*
 * Holds an item's retired id and the action that retired it, can be copied from any Alias, and
 * prints as a compact JSON-like string. toString delegates to append, which wraps appendFields in
 * braces.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A former id of an item together with the action that retired it.
 */
@XmlRootElement(name = "alias")
@XmlAccessorType(XmlAccessType.FIELD)
public class AliasJSON implements Alias {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "action")
  private String action;

  public AliasJSON() {
  }

  /**
   * Copies both values through the setters; the source must not be null.
   */
  public AliasJSON(@NotNull final Alias that) {
    setId(that.getId());
    setAction(that.getAction());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getAction() {
    return action;
  }

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAction(@Nullable final String action) {
    this.action = action;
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
   * Writes each non-null field as "name": "value", separated by commas, and returns whether
   * nothing has been written yet so a caller can chain further fields. Example: id "a1" with a
   * null action writes "id": "a1" and returns false; with both null it writes nothing and returns
   * true, so toString yields "{}".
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
    if (this.action != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("action").append("\": ");
      _b.append('"').append(this.action).append('"');
    }
    return _first;
  }
}
