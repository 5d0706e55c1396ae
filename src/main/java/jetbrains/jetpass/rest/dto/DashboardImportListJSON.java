/*
 * Carries a list of dashboard imports between client and server as XML or JSON. The field must be
 * a List for field binding, so the setter takes any Iterable and stores the List that
 * JsonUtils.iterableToList gives back. The getter returns that list as an Iterable, or null when
 * it was never set.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "dashboardImportList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportListJSON {

  @XmlElement(name = "items")
  private List<DashboardImportJSON> items;

  public DashboardImportListJSON() {
  }

  @Nullable
  public Iterable<DashboardImportJSON> getItems() {
    return items;
  }

  @XmlTransient
  public void setItems(@Nullable Iterable<DashboardImportJSON> items) {
    this.items = JsonUtils.iterableToList(items);
  }
}
