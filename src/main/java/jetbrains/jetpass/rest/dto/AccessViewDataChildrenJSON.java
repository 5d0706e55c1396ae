/*
 * Holds an integer count, a text and a nested AccessViewDataSourceJSON, all nullable and bound by
 * field access. toString writes, inside braces, the fields that are set. The nested source is
 * rendered by calling its own append(StringBuilder).
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "accessViewDataChildren")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessViewDataChildrenJSON {
  /**
   * Boxed Integer, so a missing count stays null and is omitted from the text rather than shown as
   * 0.
   */
  @XmlElement(name = "total")
  private Integer total;

  @XmlElement(name = "firstText")
  private String firstText;

  @XmlElement(name = "firstSource")
  private AccessViewDataSourceJSON firstSource;

  @Nullable
  public Integer getTotal() {
    return this.total;
  }

  @Nullable
  public String getFirstText() {
    return this.firstText;
  }

  @Nullable
  public AccessViewDataSourceJSON getFirstSource() {
    return this.firstSource;
  }

  @XmlTransient
  public void setTotal(@Nullable Integer total) {
    this.total = total;
  }

  @XmlTransient
  public void setFirstText(@Nullable String firstText) {
    this.firstText = firstText;
  }

  @XmlTransient
  public void setFirstSource(@Nullable AccessViewDataSourceJSON firstSource) {
    this.firstSource = firstSource;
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
   * Example: total 3 and firstText "a" with no source give "total": 3, "firstText": "a", and the
   * method returns false because something was written.
   */
  protected boolean appendFields(final StringBuilder _b, boolean _first) {
    if (this.total != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("total").append("\": ");
      _b.append(this.total);
    }
    if (this.firstText != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("firstText").append("\": ");
      _b.append('"').append(this.firstText).append('"');
    }
    if (this.firstSource != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("firstSource").append("\": ");
      // The source is written inline through its own append, producing its braced form.
      this.firstSource.append(_b);
    }
    return _first;
  }
}
