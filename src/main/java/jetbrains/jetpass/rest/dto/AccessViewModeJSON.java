/*
 * Holds four nullable strings, id, type, primary and secondary, each bound by field access to an
 * element of the same name. The accessors store and return the values with no checks. toString
 * wraps in braces a comma-separated list of the fields that are set, in declaration order.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "accessViewMode")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessViewModeJSON {
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "primary")
  private String primary;

  @XmlElement(name = "secondary")
  private String secondary;

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getType() {
    return this.type;
  }

  @Nullable
  public String getPrimary() {
    return this.primary;
  }

  @Nullable
  public String getSecondary() {
    return this.secondary;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setPrimary(@Nullable String primary) {
    this.primary = primary;
  }

  @XmlTransient
  public void setSecondary(@Nullable String secondary) {
    this.secondary = secondary;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  /**
   * Writes into the caller's builder and hands the same builder back, so the result can be
   * embedded in or chained with other output.
   */
  public StringBuilder append(final StringBuilder _b) {
    _b.append('{');
    appendFields(_b, true);
    _b.append('}');
    return _b;
  }

  /**
   * Each field that is set is written as "name": "value", and _first decides whether a ", "
   * separator is needed. Example: with only primary "p" and secondary "s" set, the text is
   * "primary": "p", "secondary": "s". The returned flag is true only if all four fields were null.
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
    if (this.type != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("type").append("\": ");
      _b.append('"').append(this.type).append('"');
    }
    if (this.primary != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("primary").append("\": ");
      _b.append('"').append(this.primary).append('"');
    }
    if (this.secondary != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("secondary").append("\": ");
      _b.append('"').append(this.secondary).append('"');
    }
    return _first;
  }
}
