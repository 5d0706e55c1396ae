/*
 * Holds four nullable JAXB-bound fields, with the user kept as a plain string rather than a
 * UserJSON as in UserDashboardJSON. There is no copy constructor, interface or equals, so
 * instances are filled through the setters or a payload and compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A user's entry for an imported dashboard: whether it is a favorite and its place in the list.
 */
@XmlRootElement(name = "userDashboardImport")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserDashboardImportJSON {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "user")
  private String user;

  @XmlElement(name = "favorite")
  private Boolean favorite;

  /**
   * Stored as given; nothing here checks its range or keeps it unique among a user's entries.
   */
  @XmlElement(name = "ordinal")
  private Integer ordinal;

  public UserDashboardImportJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getUser() {
    return user;
  }

  @Nullable
  public Boolean isFavorite() {
    return favorite;
  }

  @Nullable
  public Integer getOrdinal() {
    return ordinal;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setUser(@Nullable String user) {
    this.user = user;
  }

  @XmlTransient
  public void setFavorite(@Nullable Boolean favorite) {
    this.favorite = favorite;
  }

  @XmlTransient
  public void setOrdinal(@Nullable Integer ordinal) {
    this.ordinal = ordinal;
  }
}
