/*
 * Details shared by the login and email account kinds: the password, the internal hash and salt,
 * flags for the hash kind, the origin service, and a must-change-password flag.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.details.UserDetails;

public interface BaseCoreUserDetails extends UserDetails {
    Password getPassword();

    String getPasswordHashInternal();

    Boolean isMd5Internal();

    Boolean isBCryptInternal();

    String getSaltInternal();

    Service getOriginService();

    Boolean isPasswordChangeRequired();
}
