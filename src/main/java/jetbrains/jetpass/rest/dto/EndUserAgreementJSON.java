/*
 * Carries the end user agreement settings: whether it is on, its text, its major and minor
 * version, when it was last updated and whether REST calls need it. Values come only from setters
 * or deserialization. wrap returns a DTO with every field null for any argument that is not
 * already an EndUserAgreementJSON.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.EndUserAgreement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "endUserAgreement")
@XmlAccessorType(XmlAccessType.FIELD)
public class EndUserAgreementJSON implements EndUserAgreement {

  @XmlElement(name = "enabled")
  private Boolean enabled;

  @XmlElement(name = "text")
  private String text;

  @XmlElement(name = "majorVersion")
  private Integer majorVersion;

  @XmlElement(name = "minorVersion")
  private Integer minorVersion;

  /**
   * The field holds the very Calendar object passed to the setter, not a copy.
   */
  @XmlElement(name = "updateTime")
  private Calendar updateTime;

  /**
   * This is a Boolean, so a missing element reads as null rather than false, and callers decide
   * how null counts.
   */
  @XmlElement(name = "requiredForREST")
  private Boolean requiredForREST;

  public EndUserAgreementJSON() {
  }

  public EndUserAgreementJSON(@NotNull EndUserAgreement that) {
    // EndUserAgreement declares no getters, so a copy carries no content.
  }

  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public Integer getMajorVersion() {
    return majorVersion;
  }

  @Nullable
  public Integer getMinorVersion() {
    return minorVersion;
  }

  @Nullable
  public Calendar getUpdateTime() {
    return updateTime;
  }

  @Nullable
  public Boolean isRequiredForREST() {
    return requiredForREST;
  }

  @XmlTransient
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }

  @XmlTransient
  public void setText(@Nullable String text) {
    this.text = text;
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
  public void setUpdateTime(@Nullable Calendar updateTime) {
    this.updateTime = updateTime;
  }

  @XmlTransient
  public void setRequiredForREST(@Nullable Boolean requiredForREST) {
    this.requiredForREST = requiredForREST;
  }

  /**
   * An EndUserAgreementJSON argument is returned as is and keeps its values. Any other
   * implementation goes through the empty copy constructor.
   */
  @NotNull
  public static EndUserAgreementJSON wrap(@NotNull EndUserAgreement that) {
    if (that instanceof EndUserAgreementJSON)
      return (EndUserAgreementJSON) that;
    return new EndUserAgreementJSON(that);
  }
}
