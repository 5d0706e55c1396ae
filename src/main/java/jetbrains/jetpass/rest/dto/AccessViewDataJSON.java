/*
 * Describes a node with an id, a text, a global flag and three nested parts: details of this same
 * type, a children summary and a source. All are nullable and bound by field access. Because
 * details has the enclosing type, the values can form a chain of any depth. toString follows that
 * chain recursively: appendFields calls details.append, which writes that object's own fields in
 * turn.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "accessViewData")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessViewDataJSON {
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "text")
  private String text;

  @XmlElement(name = "global")
  private Boolean global;

  /**
   * Same type as the enclosing class. toString follows this link with no depth limit, so the chain
   * reached through details has to end in a null.
   */
  @XmlElement(name = "details")
  private AccessViewDataJSON details;

  @XmlElement(name = "children")
  private AccessViewDataChildrenJSON children;

  @XmlElement(name = "source")
  private AccessViewDataSourceJSON source;

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getText() {
    return this.text;
  }

  @Nullable
  public Boolean isGlobal() {
    return this.global;
  }

  @Nullable
  public AccessViewDataJSON getDetails() {
    return this.details;
  }

  @Nullable
  public AccessViewDataChildrenJSON getChildren() {
    return this.children;
  }

  @Nullable
  public AccessViewDataSourceJSON getSource() {
    return this.source;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setText(@Nullable String text) {
    this.text = text;
  }

  @XmlTransient
  public void setGlobal(@Nullable Boolean global) {
    this.global = global;
  }

  @XmlTransient
  public void setDetails(@Nullable AccessViewDataJSON details) {
    this.details = details;
  }

  @XmlTransient
  public void setChildren(@Nullable AccessViewDataChildrenJSON children) {
    this.children = children;
  }

  @XmlTransient
  public void setSource(@Nullable AccessViewDataSourceJSON source) {
    this.source = source;
  }

  @Override
  public String toString() {
    return append(new StringBuilder()).toString();
  }

  /**
   * Returns the same builder it was given, which lets a parent object embed this one, including
   * the recursive details case.
   */
  public StringBuilder append(final StringBuilder _b) {
    _b.append('{');
    appendFields(_b, true);
    _b.append('}');
    return _b;
  }

  /**
   * Writes the non-null fields in declaration order. Example: id "n1" plus a details object with
   * only text "t" gives "id": "n1", "details": {"text": "t"}. Returns true only if nothing was
   * written.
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
    if (this.text != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("text").append("\": ");
      _b.append('"').append(this.text).append('"');
    }
    if (this.global != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("global").append("\": ");
      // Written unquoted, as true or false.
      _b.append(this.global);
    }
    if (this.details != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("details").append("\": ");
      this.details.append(_b);
    }
    if (this.children != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("children").append("\": ");
      this.children.append(_b);
    }
    if (this.source != null) {
      if (_first) {
        _first = false;
      } else {
        _b.append(", ");
      }
      _b.append('"').append("source").append("\": ");
      this.source.append(_b);
    }
    return _first;
  }
}
