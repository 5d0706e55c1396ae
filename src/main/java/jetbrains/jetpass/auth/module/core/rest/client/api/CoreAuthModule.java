/*
 * A read contract for the core auth module: registration, password-restore and captcha flags,
 * captcha keys, a password-strength policy value and its throttling settings.
 */
package jetbrains.jetpass.auth.module.core.rest.client.api;

import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.api.settings.ThrottlingSettings;

public interface CoreAuthModule extends AuthModule {
    Boolean isRegistrationEnabled();

    Boolean isPasswordRestoreEnabled();

    Boolean isCaptchaEnabled();

    String getCaptchaPublicKey();

    String getCaptchaPrivateKey();

    Integer getPasswordStrengthPolicy();

    ThrottlingSettings getThrottlingSettings();
}
