/*
 * Holds a license's descriptive data in a form that XML binding and Jackson can serialize: product
 * and type codes, version and build numbers, seat counts, expiry and free-update dates, hosting
 * and restriction flags, and an invalidity reason. Every field is a boxed type, so null stands for
 * a value the source did not supply. The copying constructor reads each value from another
 * LicenseInfo and stores it through the setters. wrap skips that copy when the argument already is
 * this class. The setters are XML-transient so binding goes through the fields alone.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.LicenseSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(
  name = "licenseInfo"
)
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("info")
public class LicenseInfoJSON implements LicenseSettings.LicenseInfo {

  /**
   * Integer codes are stored as received, and no range is checked here.
   */
  @XmlElement(name = "product")
  private Integer product;
  @XmlElement(name = "licenseType")
  private Integer licenseType;
  @XmlElement(name = "majorVersion")
  private Integer majorVersion;
  @XmlElement(name = "minorVersion")
  private Integer minorVersion;
  @XmlElement(name = "buildNumber")
  private Integer buildNumber;
  @XmlElement(name = "userCount")
  private Integer userCount;
  @XmlElement(name = "agentCount")
  private Integer agentCount;
  @XmlElement(name = "reporterCount")
  private Integer reporterCount;
  /**
   * The setters store the Calendar reference without copying it, so a caller that later changes
   * the object it passed in also changes this record.
   */
  @XmlElement(name = "expirationDate")
  private Calendar expirationDate;
  @XmlElement(name = "freeUpdateEnd")
  private Calendar freeUpdateEnd;
  @XmlElement(name = "hosted")
  private Boolean hosted;
  @XmlElement(name = "changeYouTrackLogoForbidden")
  private Boolean changeYouTrackLogoForbidden;
  @XmlElement(name = "guestBanForbidden")
  private Boolean guestBanForbidden;
  @XmlElement(name = "invalidityReason")
  private String invalidityReason;

  public LicenseInfoJSON() {
  }

  /**
   * Copies all fourteen values one to one, nulls included; no field is derived or given a default.
   */
  public LicenseInfoJSON(@NotNull LicenseSettings.LicenseInfo that) {
    setProduct(that.getProduct());
    setLicenseType(that.getLicenseType());
    setMajorVersion(that.getMajorVersion());
    setMinorVersion(that.getMinorVersion());
    setBuildNumber(that.getBuildNumber());
    // Counts are copied as Integer references, so a missing count stays null rather than becoming
    // zero.
    setUserCount(that.getUserCount());
    setAgentCount(that.getAgentCount());
    setReporterCount(that.getReporterCount());
    setExpirationDate(that.getExpirationDate());
    setFreeUpdateEnd(that.getFreeUpdateEnd());
    setHosted(that.isHosted());
    setChangeYouTrackLogoForbidden(that.isChangeYouTrackLogoForbidden());
    setGuestBanForbidden(that.isGuestBanForbidden());
    setInvalidityReason(that.getInvalidityReason());
  }

  @Override
  @Nullable
  public Integer getProduct() {
    return product;
  }

  @Override
  @Nullable
  public Integer getLicenseType() {
    return licenseType;
  }

  @Override
  @Nullable
  public Integer getMajorVersion() {
    return majorVersion;
  }

  @Override
  @Nullable
  public Integer getMinorVersion() {
    return minorVersion;
  }

  @Override
  @Nullable
  public Integer getBuildNumber() {
    return buildNumber;
  }

  @Override
  @Nullable
  public Integer getUserCount() {
    return userCount;
  }

  /**
   * Although declared not-null, this returns whatever was set, so a no-argument instance, or a
   * copy of a source that returned null, gives null; the same holds for getReporterCount.
   */
  @Override
  @NotNull
  public Integer getAgentCount() {
    return agentCount;
  }

  @Override
  @NotNull
  public Integer getReporterCount() {
    return reporterCount;
  }

  @Override
  @Nullable
  public Calendar getExpirationDate() {
    return expirationDate;
  }

  @Override
  @Nullable
  public Calendar getFreeUpdateEnd() {
    return freeUpdateEnd;
  }

  /**
   * Returns the boxed Boolean, so a caller that unboxes it directly must handle null.
   */
  @Override
  @Nullable
  public Boolean isHosted() {
    return hosted;
  }

  @Override
  @Nullable
  public Boolean isChangeYouTrackLogoForbidden() {
    return changeYouTrackLogoForbidden;
  }

  @Override
  @Nullable
  public Boolean isGuestBanForbidden() {
    return guestBanForbidden;
  }

  @Override
  @Nullable
  public String getInvalidityReason() {
    return invalidityReason;
  }

  /**
   * No setter validates or normalizes its argument, and passing null clears the value.
   */
  @XmlTransient
  public void setProduct(@Nullable Integer product) {
    this.product = product;
  }

  @XmlTransient
  public void setLicenseType(@Nullable Integer licenseType) {
    this.licenseType = licenseType;
  }

  @XmlTransient
  public void setMajorVersion(@Nullable Integer majorVersion) {
    this.majorVersion = majorVersion;
  }

  @XmlTransient
  public void setMinorVersion(@Nullable Integer minorVersion) {
    this.minorVersion = minorVersion;
  }

  @XmlTransient
  public void setBuildNumber(@Nullable Integer buildNumber) {
    this.buildNumber = buildNumber;
  }

  @XmlTransient
  public void setUserCount(@Nullable Integer userCount) {
    this.userCount = userCount;
  }

  @XmlTransient
  public void setAgentCount(@Nullable Integer agentCount) {
    this.agentCount = agentCount;
  }

  @XmlTransient
  public void setReporterCount(@Nullable Integer reporterCount) {
    this.reporterCount = reporterCount;
  }

  @XmlTransient
  public void setExpirationDate(@Nullable Calendar expirationDate) {
    this.expirationDate = expirationDate;
  }

  @XmlTransient
  public void setFreeUpdateEnd(@Nullable Calendar freeUpdateEnd) {
    this.freeUpdateEnd = freeUpdateEnd;
  }

  @XmlTransient
  public void setHosted(@Nullable Boolean hosted) {
    this.hosted = hosted;
  }

  @XmlTransient
  public void setChangeYouTrackLogoForbidden(@Nullable Boolean changeYouTrackLogoForbidden) {
    this.changeYouTrackLogoForbidden = changeYouTrackLogoForbidden;
  }

  @XmlTransient
  public void setGuestBanForbidden(@Nullable Boolean guestBanForbidden) {
    this.guestBanForbidden = guestBanForbidden;
  }

  @XmlTransient
  public void setInvalidityReason(@Nullable String invalidityReason) {
    this.invalidityReason = invalidityReason;
  }

  /**
   * Returns the same instance when the argument already is a LicenseInfoJSON, so changes made
   * through the result also affect the argument; any other implementation is copied into a new
   * object. For example, a deserialized LicenseInfoJSON comes back unchanged, while a record of
   * another class yields a fresh copy.
   */
  @NotNull
  public static LicenseInfoJSON wrap(@NotNull LicenseSettings.LicenseInfo that) {
    if (that instanceof LicenseInfoJSON) {
      return (LicenseInfoJSON) that;
    }
    return new LicenseInfoJSON(that);
  }
}
