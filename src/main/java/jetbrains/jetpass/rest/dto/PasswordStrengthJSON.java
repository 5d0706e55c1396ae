/*
 * Holds the result of a password strength check as three score values, three entropy values and a
 * feedback message. It implements no API interface and has no conversion, equality or wrap logic.
 * JAXB binds the annotated fields directly, and the setters carry @XmlTransient so that only the
 * fields are bound. Every value is a boxed type, so a field that was never set stays null and is
 * not confused with a score of 0 or an entropy of 0.0.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "passwordStrength")
@XmlAccessorType(XmlAccessType.FIELD)
public class PasswordStrengthJSON {

  /**
   * Nothing here checks that score stays within maxScore or that entropy stays within maxEntropy;
   * callers get the values exactly as they were set or sent.
   */
  @XmlElement(name = "referenceScore")
  private Integer referenceScore;

  @XmlElement(name = "score")
  private Integer score;

  @XmlElement(name = "maxScore")
  private Integer maxScore;

  @XmlElement(name = "referenceEntropy")
  private Double referenceEntropy;

  @XmlElement(name = "entropy")
  private Double entropy;

  @XmlElement(name = "maxEntropy")
  private Double maxEntropy;

  @XmlElement(name = "feedbackMessage")
  private String feedbackMessage;

  /**
   * JAXB and Jackson create instances through this no-argument constructor before filling the
   * fields, so deserialization depends on it.
   */
  public PasswordStrengthJSON() {
  }

  @Nullable
  public Integer getReferenceScore() {
    return referenceScore;
  }

  @Nullable
  public Integer getScore() {
    return score;
  }

  @Nullable
  public Integer getMaxScore() {
    return maxScore;
  }

  @Nullable
  public Double getReferenceEntropy() {
    return referenceEntropy;
  }

  @Nullable
  public Double getEntropy() {
    return entropy;
  }

  @Nullable
  public Double getMaxEntropy() {
    return maxEntropy;
  }

  @Nullable
  public String getFeedbackMessage() {
    return feedbackMessage;
  }

  @XmlTransient
  public void setReferenceScore(@Nullable Integer referenceScore) {
    this.referenceScore = referenceScore;
  }

  @XmlTransient
  public void setScore(@Nullable Integer score) {
    this.score = score;
  }

  @XmlTransient
  public void setMaxScore(@Nullable Integer maxScore) {
    this.maxScore = maxScore;
  }

  @XmlTransient
  public void setReferenceEntropy(@Nullable Double referenceEntropy) {
    this.referenceEntropy = referenceEntropy;
  }

  @XmlTransient
  public void setEntropy(@Nullable Double entropy) {
    this.entropy = entropy;
  }

  @XmlTransient
  public void setMaxEntropy(@Nullable Double maxEntropy) {
    this.maxEntropy = maxEntropy;
  }

  @XmlTransient
  public void setFeedbackMessage(@Nullable String feedbackMessage) {
    this.feedbackMessage = feedbackMessage;
  }
}
