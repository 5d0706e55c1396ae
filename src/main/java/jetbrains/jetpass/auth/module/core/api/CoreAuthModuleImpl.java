/*
 * A mutable bean for the core auth module: it holds registration, password-restore and captcha
 * switches, a captcha key pair, a password-strength policy number and nested throttling settings.
 * The three is* methods that CoreAuthModule requires read through the matching get* methods, so
 * both naming styles see the same fields. No field has a default, and each stays null until its
 * setter is called.
 */
package jetbrains.jetpass.auth.module.core.api;

import jetbrains.jetpass.api.settings.ThrottlingSettings;
import jetbrains.jetpass.auth.module.core.rest.client.api.CoreAuthModule;
import jetbrains.jetpass.pojo.api.authority.BaseAuthModuleImpl;

public class CoreAuthModuleImpl extends BaseAuthModuleImpl implements CoreAuthModule {

    private Boolean myRegistrationEnabled;
    private Boolean myPasswordRestoreEnabled;
    private Boolean myCaptchaEnabled;
    private String myCaptchaPublicKey;
    private String myCaptchaPrivateKey;
    private Integer myPasswordStrengthPolicy;
    /**
     * Held by reference: setThrottlingSettings stores the given object as is, so later changes to
     * that object show through getThrottlingSettings.
     */
    private ThrottlingSettings myThrottlingSettings;

    /**
     * Delegates to getRegistrationEnabled; the value may be null, so callers that unbox it into a
     * boolean need a null check first.
     */
    @Override
    public Boolean isRegistrationEnabled() {
        return getRegistrationEnabled();
    }

    @Override
    public Boolean isPasswordRestoreEnabled() {
        return getPasswordRestoreEnabled();
    }

    @Override
    public Boolean isCaptchaEnabled() {
        return getCaptchaEnabled();
    }

    public Boolean getRegistrationEnabled() {
        return myRegistrationEnabled;
    }

    public void setRegistrationEnabled(Boolean value) {
        myRegistrationEnabled = value;
    }

    public Boolean getPasswordRestoreEnabled() {
        return myPasswordRestoreEnabled;
    }

    public void setPasswordRestoreEnabled(Boolean value) {
        myPasswordRestoreEnabled = value;
    }

    public Boolean getCaptchaEnabled() {
        return myCaptchaEnabled;
    }

    public void setCaptchaEnabled(Boolean value) {
        myCaptchaEnabled = value;
    }

    @Override
    public String getCaptchaPublicKey() {
        return myCaptchaPublicKey;
    }

    public void setCaptchaPublicKey(String value) {
        myCaptchaPublicKey = value;
    }

    @Override
    public String getCaptchaPrivateKey() {
        return myCaptchaPrivateKey;
    }

    public void setCaptchaPrivateKey(String value) {
        myCaptchaPrivateKey = value;
    }

    @Override
    public Integer getPasswordStrengthPolicy() {
        return myPasswordStrengthPolicy;
    }

    public void setPasswordStrengthPolicy(Integer value) {
        myPasswordStrengthPolicy = value;
    }

    @Override
    public ThrottlingSettings getThrottlingSettings() {
        return myThrottlingSettings;
    }

    public void setThrottlingSettings(ThrottlingSettings throttlingSettings) {
        myThrottlingSettings = throttlingSettings;
    }
}
