/*
 * Reports how a dashboard import ended: a success flag, the events raised along the way and the
 * entities that could not be found. Both lists are held as List so field binding can write them,
 * while the getters expose them only as Iterable.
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

@XmlRootElement(name = "dashboardImportResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportResultJSON {

  /**
   * This is a Boolean rather than a boolean, so a body without the element reads as null instead
   * of false, and callers must handle three states.
   */
  @XmlElement(name = "success")
  private Boolean success;

  @XmlElement(name = "events")
  private List<DashboardImportEventJSON> events;

  @XmlElement(name = "missing")
  private List<DashboardImportMissingEntityJSON> missing;

  public DashboardImportResultJSON() {
  }

  @Nullable
  public Boolean isSuccess() {
    return success;
  }

  @Nullable
  public Iterable<DashboardImportEventJSON> getEvents() {
    return events;
  }

  @Nullable
  public Iterable<DashboardImportMissingEntityJSON> getMissing() {
    return missing;
  }

  @XmlTransient
  public void setSuccess(@Nullable Boolean success) {
    this.success = success;
  }

  @XmlTransient
  public void setEvents(@Nullable Iterable<DashboardImportEventJSON> events) {
    this.events = JsonUtils.iterableToList(events);
  }

  /**
   * Uses the same conversion as setEvents, through JsonUtils.iterableToList, so the field always
   * holds a List or whatever that call returns.
   */
  @XmlTransient
  public void setMissing(@Nullable Iterable<DashboardImportMissingEntityJSON> missing) {
    this.missing = JsonUtils.iterableToList(missing);
  }
}
