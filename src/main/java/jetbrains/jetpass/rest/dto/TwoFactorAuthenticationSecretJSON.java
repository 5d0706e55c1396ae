/*
 * Carries a secret key, a QR code URI, scratch codes and a failed-attempts counter, all nullable
 * and bound by JAXB through the fields. There is no copy constructor, so it is filled through the
 * setters or by deserialization. TwoFactorAuthenticationJSON extends it with an enabled flag, and
 * the "type" property tells the two apart on read, with this class as the fallback.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "twoFactorAuthenticationSecret")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = TwoFactorAuthenticationSecretJSON.class)
public class TwoFactorAuthenticationSecretJSON {

  @XmlElement(name = "secretKey")
  private String secretKey;

  @XmlElement(name = "qrCodeUri")
  private String qrCodeUri;

  /**
   * Kept as a List because the bound field must be one; the getter exposes it typed as an
   * Iterable.
   */
  @XmlElement(name = "scratchCodes")
  private List<String> scratchCodes;

  /**
   * Stored as given; nothing in this class increments, resets or bounds it.
   */
  @XmlElement(name = "failedAttemptsCounter")
  private Integer failedAttemptsCounter;

  public TwoFactorAuthenticationSecretJSON() {
  }

  @Nullable
  public String getSecretKey() {
    return secretKey;
  }

  @Nullable
  public String getQrCodeUri() {
    return qrCodeUri;
  }

  @Nullable
  public Iterable<String> getScratchCodes() {
    return scratchCodes;
  }

  @Nullable
  public Integer getFailedAttemptsCounter() {
    return failedAttemptsCounter;
  }

  @XmlTransient
  public void setSecretKey(@Nullable String secretKey) {
    this.secretKey = secretKey;
  }

  @XmlTransient
  public void setQrCodeUri(@Nullable String qrCodeUri) {
    this.qrCodeUri = qrCodeUri;
  }

  /**
   * Converts any Iterable into the bound List through JsonUtils.iterableToList.
   */
  @XmlTransient
  public void setScratchCodes(@Nullable Iterable<String> scratchCodes) {
    this.scratchCodes = JsonUtils.iterableToList(scratchCodes);
  }

  @XmlTransient
  public void setFailedAttemptsCounter(@Nullable Integer failedAttemptsCounter) {
    this.failedAttemptsCounter = failedAttemptsCounter;
  }
}
