/*
 * Mutable data holder for publicly visible settings: locale, branding text and logo, login
 * prompts, an end-user agreement, installation type, host service names and several Boolean
 * switches. The String constructor wraps its argument in a LocaleImpl before storing it through
 * setLocale. Every getter returns the field as last set, with no defaults, so unset values read as
 * null.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.EndUserAgreement;
import jetbrains.jetpass.api.settings.Locale;
import jetbrains.jetpass.api.settings.PublicSettings;

import org.jetbrains.annotations.Nullable;

public class PublicSettingsImpl extends SettingsImpl implements PublicSettings {
    private Locale locale;
    private String companyLogo;
    private String systemMessage;
    /**
     * Read by both isHubMottoHidden and getHubMottoHidden, which therefore always agree, including
     * null when never set.
     */
    private Boolean hubMottoHidden;
    private String loginMessage;
    private String loginFieldPlaceholder;
    /**
     * Stored by reference as given; nothing here validates the agreement or checks it against the
     * locale.
     */
    private EndUserAgreement endUserAgreement;
    private String installationType;
    private Boolean emailVerificationRequired;
    private String hostServiceName;
    /**
     * Each host name field has its own setter; the one for hostServiceName is named
     * setHostService.
     */
    private String hostServiceApplicationName;
    /**
     * Boxed Booleans for email verification and helpdesk; isEmailVerificationRequired and
     * isHelpdeskEnabled return null when unset, and unboxing that into boolean throws
     * NullPointerException.
     */
    private Boolean helpdeskEnabled;

    public PublicSettingsImpl() {
    }

    /**
     * The argument is a locale string, not a Locale; for example new PublicSettingsImpl(s) stores
     * new LocaleImpl(s) and leaves every other field null.
     */
    public PublicSettingsImpl(String locale) {
        setLocale(new LocaleImpl(locale));
    }

    @Nullable
    @Override
    public Boolean isHubMottoHidden() {
        return getHubMottoHidden();
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale value) {
        this.locale = value;
    }

    @Override
    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String value) {
        this.companyLogo = value;
    }

    @Override
    public String getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(String value) {
        this.systemMessage = value;
    }

    public Boolean getHubMottoHidden() {
        return hubMottoHidden;
    }

    public void setHubMottoHidden(Boolean value) {
        this.hubMottoHidden = value;
    }

    @Nullable
    @Override
    public String getLoginMessage() {
        return loginMessage;
    }

    public void setLoginMessage(String loginMessage) {
        this.loginMessage = loginMessage;
    }

    @Nullable
    @Override
    public String getLoginFieldPlaceholder() {
        return loginFieldPlaceholder;
    }

    public void setLoginFieldPlaceholder(String loginPlaceholder) {
        this.loginFieldPlaceholder = loginPlaceholder;
    }

    @Override
    public EndUserAgreement getEndUserAgreement() {
        return endUserAgreement;
    }

    public void setEndUserAgreement(EndUserAgreement endUserAgreement) {
        this.endUserAgreement = endUserAgreement;
    }

    @Nullable
    @Override
    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    @Override
    public Boolean isEmailVerificationRequired() {
        return emailVerificationRequired;
    }

    public void setEmailVerificationRequired(Boolean value) {
        this.emailVerificationRequired = value;
    }

    @Override
    public String getHostServiceName() {
        return hostServiceName;
    }

    public void setHostService(String hostServiceName) {
        this.hostServiceName = hostServiceName;
    }

    @Override
    public String getHostServiceApplicationName() {
        return hostServiceApplicationName;
    }
    public void setHostServiceApplicationName(String hostServiceApplicationName) { this.hostServiceApplicationName = hostServiceApplicationName; }


    @Override
    public Boolean isHelpdeskEnabled() {
        return helpdeskEnabled;
    }

    public void setHelpdeskEnabled(Boolean helpdeskEnabled) {
        this.helpdeskEnabled = helpdeskEnabled;
    }
}
