package jetbrains.mps.webr.rpc.rest.json.common.runtime;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Subclasses hold the list under their own element name and return it from getItems. FIELD access
 * lets the JSON mapper fill the private fields here and in the subclasses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BasePage<T> implements Page<T> {
  /**
   * Sent by the server only when the request asked for the total field; null otherwise.
   */
  @XmlElement(name = "total")
  private Integer total;

  protected BasePage() {
  }

  @Override
  public abstract List<T> getItems();

  public Integer getTotal() {
    return total;
  }
}
