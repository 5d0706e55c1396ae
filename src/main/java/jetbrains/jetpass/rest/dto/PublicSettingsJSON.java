/*
 * Holds the settings that the server exposes publicly, such as login page texts, branding,
 * installation details, locale and the end-user agreement, as a bound object that extends
 * SettingsJSON. The copy constructor first lets SettingsJSON copy the inherited values. It then
 * copies each plain value directly and converts the locale and agreement through their own wrap
 * methods, only when they are present. Getters return the fields unchanged, and setters store them
 * without checks.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.PublicSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A payload without a "type" property is read as this class.
 */
@XmlRootElement(name = "publicSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = PublicSettingsJSON.class)
public class PublicSettingsJSON extends SettingsJSON implements PublicSettings {

  /**
   * The Boolean fields are boxed, so an unset flag stays null rather than reading as false.
   */
  @XmlElement(name = "hubMottoHidden")
  private Boolean hubMottoHidden;

  @XmlElement(name = "companyLogo")
  private String companyLogo;

  @XmlElement(name = "loginMessage")
  private String loginMessage;

  @XmlElement(name = "loginFieldPlaceholder")
  private String loginFieldPlaceholder;

  @XmlElement(name = "systemMessage")
  private String systemMessage;

  @XmlElement(name = "installationType")
  private String installationType;

  @XmlElement(name = "emailVerificationRequired")
  private Boolean emailVerificationRequired;

  @XmlElement(name = "hostServiceName")
  private String hostServiceName;

  @XmlElement(name = "hostServiceApplicationName")
  private String hostServiceApplicationName;

  @XmlElement(name = "helpdeskEnabled")
  private Boolean helpdeskEnabled;

  @XmlElement(name = "locale")
  private LocaleJSON locale;

  @XmlElement(name = "endUserAgreement")
  private EndUserAgreementJSON endUserAgreement;

  public PublicSettingsJSON() {
  }

  public PublicSettingsJSON(@NotNull PublicSettings that) {
    // The superclass copies its own part of the settings before the public values below are set.
    super(that);
    // Plain strings and flags are copied directly, with no defaults or checks.
    setHubMottoHidden(that.isHubMottoHidden());
    setCompanyLogo(that.getCompanyLogo());
    setLoginMessage(that.getLoginMessage());
    setLoginFieldPlaceholder(that.getLoginFieldPlaceholder());
    setSystemMessage(that.getSystemMessage());
    setInstallationType(that.getInstallationType());
    setEmailVerificationRequired(that.isEmailVerificationRequired());
    setHostServiceName(that.getHostServiceName());
    setHostServiceApplicationName(that.getHostServiceApplicationName());
    setHelpdeskEnabled(that.isHelpdeskEnabled());
    // The null check keeps a missing locale as null instead of passing null to LocaleJSON.wrap;
    // getLocale is read once for the check and again for the conversion.
    if (that.getLocale() != null)
      setLocale(LocaleJSON.wrap(that.getLocale()));
    // The end-user agreement is handled in the same way, converted through its own wrap method
    // only when present.
    if (that.getEndUserAgreement() != null)
      setEndUserAgreement(EndUserAgreementJSON.wrap(that.getEndUserAgreement()));
  }

  @Override
  @Nullable
  public Boolean isHubMottoHidden() {
    return hubMottoHidden;
  }

  @Override
  @Nullable
  public String getCompanyLogo() {
    return companyLogo;
  }

  @Override
  @Nullable
  public String getLoginMessage() {
    return loginMessage;
  }

  @Override
  @Nullable
  public String getLoginFieldPlaceholder() {
    return loginFieldPlaceholder;
  }

  @Override
  @Nullable
  public String getSystemMessage() {
    return systemMessage;
  }

  @Override
  @Nullable
  public String getInstallationType() {
    return installationType;
  }

  @Override
  @Nullable
  public Boolean isEmailVerificationRequired() {
    return emailVerificationRequired;
  }

  @Override
  @Nullable
  public String getHostServiceName() {
    return hostServiceName;
  }

  @Override
  @Nullable
  public String getHostServiceApplicationName() {
    return hostServiceApplicationName;
  }

  @Override
  @Nullable
  public Boolean isHelpdeskEnabled() {
    return helpdeskEnabled;
  }

  @Override
  @Nullable
  public LocaleJSON getLocale() {
    return locale;
  }

  @Override
  @Nullable
  public EndUserAgreementJSON getEndUserAgreement() {
    return endUserAgreement;
  }

  @XmlTransient
  public void setHubMottoHidden(@Nullable Boolean hubMottoHidden) {
    this.hubMottoHidden = hubMottoHidden;
  }

  @XmlTransient
  public void setCompanyLogo(@Nullable String companyLogo) {
    this.companyLogo = companyLogo;
  }

  @XmlTransient
  public void setLoginMessage(@Nullable String loginMessage) {
    this.loginMessage = loginMessage;
  }

  @XmlTransient
  public void setLoginFieldPlaceholder(@Nullable String loginFieldPlaceholder) {
    this.loginFieldPlaceholder = loginFieldPlaceholder;
  }

  @XmlTransient
  public void setSystemMessage(@Nullable String systemMessage) {
    this.systemMessage = systemMessage;
  }

  @XmlTransient
  public void setInstallationType(@Nullable String installationType) {
    this.installationType = installationType;
  }

  @XmlTransient
  public void setEmailVerificationRequired(@Nullable Boolean emailVerificationRequired) {
    this.emailVerificationRequired = emailVerificationRequired;
  }

  @XmlTransient
  public void setHostServiceName(@Nullable String hostServiceName) {
    this.hostServiceName = hostServiceName;
  }

  @XmlTransient
  public void setHostServiceApplicationName(@Nullable String hostServiceApplicationName) {
    this.hostServiceApplicationName = hostServiceApplicationName;
  }

  @XmlTransient
  public void setHelpdeskEnabled(@Nullable Boolean helpdeskEnabled) {
    this.helpdeskEnabled = helpdeskEnabled;
  }

  @XmlTransient
  public void setLocale(@Nullable LocaleJSON locale) {
    this.locale = locale;
  }

  @XmlTransient
  public void setEndUserAgreement(@Nullable EndUserAgreementJSON endUserAgreement) {
    this.endUserAgreement = endUserAgreement;
  }
}
