/*
 * Pairs a nullable type string with a nullable nested InfoJSON named renamed, both bound by field
 * access. toString writes only the fields that are set, type first and then renamed.
 */
package jetbrains.jetpass.data.importing.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "resolution")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResolutionJSON {
  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "renamed")
  private InfoJSON renamed;

  @Nullable
  public String getType() {
    return this.type;
  }

  @Nullable
  public InfoJSON getRenamed() {
    return this.renamed;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setRenamed(@Nullable InfoJSON renamed) {
    this.renamed = renamed;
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
   * renamed is written through its own append, so it appears inline as a braced object, e.g.
   * {"type": "x", "renamed": {"id": "7"}}. Returns true only when neither field was written.
   */
  protected boolean appendFields(final StringBuilder _b, boolean _first) {
    if (this.type != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("type").append("\": ");
      _b.append('"').append(this.type).append('"');
    }
    if (this.renamed != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("renamed").append("\": ");
      this.renamed.append(_b);
    }
    return _first;
  }
}
