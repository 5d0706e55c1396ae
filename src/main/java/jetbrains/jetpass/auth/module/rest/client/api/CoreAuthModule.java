/*
 * An auth module with flags for registration, password restore and captcha, and a password
 * strength policy given as an integer.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.authority.module.AuthModule;

public interface CoreAuthModule extends AuthModule {
    Boolean isRegistrationEnabled();

    Boolean isPasswordRestoreEnabled();

    Boolean isCaptchaEnabled();

    Integer getPasswordStrengthPolicy();
}
