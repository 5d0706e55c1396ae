package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The source of an access view entry. It carries no fields of its own, so its text form is "{}".
 */
@XmlRootElement(name = "accessViewDataSource")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessViewDataSourceJSON {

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

  protected boolean appendFields(final StringBuilder _b, boolean _first) {
    return _first;
  }
}
