/*
 * Links a user to a dashboard with a favorite flag and an ordinal, on top of the fields UuidJSON
 * holds. The copy constructor keeps favorite and ordinal as given but reduces the dashboard and
 * the user to fresh objects carrying only their ids. wrap reuses an existing instance instead of
 * copying. Jackson selects the class by the "type" property and falls back to it when the property
 * is missing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.dashboard.UserDashboard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "userDashboard")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UserDashboardJSON.class)
public class UserDashboardJSON extends UuidJSON implements UserDashboard {

  @XmlElement(name = "favorite")
  private Boolean favorite;

  @XmlElement(name = "ordinal")
  private Integer ordinal;

  @XmlElement(name = "dashboard")
  private DashboardJSON dashboard;

  @XmlElement(name = "user")
  private UserJSON user;

  public UserDashboardJSON() {
  }

  public UserDashboardJSON(@NotNull UserDashboard that) {
    super(that);
    setFavorite(that.isFavorite());
    setOrdinal(that.getOrdinal());
    // Only the id is kept. A source dashboard with id d1 yields a new DashboardJSON whose id is d1
    // and nothing else set here, and a null dashboard leaves the field null; the user below is
    // handled the same way.
    if (that.getDashboard() != null) {
      DashboardJSON ref = new DashboardJSON();
      ref.setId(that.getDashboard().getId());
      setDashboard(ref);
    }
    if (that.getUser() != null) {
      UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
  }

  @Override
  @Nullable
  public Boolean isFavorite() {
    return favorite;
  }

  @Override
  @Nullable
  public Integer getOrdinal() {
    return ordinal;
  }

  @Override
  @Nullable
  public DashboardJSON getDashboard() {
    return dashboard;
  }

  @Override
  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @XmlTransient
  public void setFavorite(@Nullable Boolean favorite) {
    this.favorite = favorite;
  }

  @XmlTransient
  public void setOrdinal(@Nullable Integer ordinal) {
    this.ordinal = ordinal;
  }

  @XmlTransient
  public void setDashboard(@Nullable DashboardJSON dashboard) {
    this.dashboard = dashboard;
  }

  @XmlTransient
  public void setUser(@Nullable UserJSON user) {
    this.user = user;
  }

  /**
   * Returns the argument itself when it already is a UserDashboardJSON, so the caller shares that
   * instance; any other UserDashboard is copied through the constructor.
   */
  @NotNull
  public static UserDashboardJSON wrap(@NotNull UserDashboard that) {
    if (that instanceof UserDashboardJSON)
      return (UserDashboardJSON) that;
    return new UserDashboardJSON(that);
  }
}
