/*
 * Records a user's answer to the end user agreement: whether it was accepted, which major and
 * minor version it concerned, when the answer was given and from which address, plus a revocation
 * time. Values arrive only through setters or deserialization, because there is no copy
 * constructor or wrap method.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "endUserAgreementConsent")
@XmlAccessorType(XmlAccessType.FIELD)
public class EndUserAgreementConsentJSON implements EndUserAgreementConsent {

  @XmlElement(name = "accepted")
  private Boolean accepted;

  /**
   * The version is held as two separate Integers rather than one string, and each is null when
   * absent.
   */
  @XmlElement(name = "majorVersion")
  private Integer majorVersion;

  @XmlElement(name = "minorVersion")
  private Integer minorVersion;

  @XmlElement(name = "time")
  private Calendar time;

  /**
   * A revocation time and accepted set to true can both be present; this class does not relate the
   * two fields.
   */
  @XmlElement(name = "revocationTime")
  private Calendar revocationTime;

  @XmlElement(name = "address")
  private String address;

  public EndUserAgreementConsentJSON() {
  }

  @Override
  @Nullable
  public Boolean isAccepted() {
    return accepted;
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
  public Calendar getTime() {
    return time;
  }

  @Nullable
  public Calendar getRevocationTime() {
    return revocationTime;
  }

  @Override
  @Nullable
  public String getAddress() {
    return address;
  }

  @XmlTransient
  public void setAccepted(@Nullable Boolean accepted) {
    this.accepted = accepted;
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
  public void setTime(@Nullable Calendar time) {
    this.time = time;
  }

  @XmlTransient
  public void setRevocationTime(@Nullable Calendar revocationTime) {
    this.revocationTime = revocationTime;
  }

  @XmlTransient
  public void setAddress(@Nullable String address) {
    this.address = address;
  }
}
