/*
 * Gathers a user's avatar, verified and unverified email, locale and profile attributes; each
 * attribute points to its prototype.
 */
package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.authority.profile.Avatar;
import jetbrains.jetpass.api.authority.profile.Email;
import jetbrains.jetpass.api.authority.profile.ProfileAttribute;
import jetbrains.jetpass.api.settings.Locale;

public interface Profile {
    Avatar getAvatar();

    Email getEmail();

    Email getUnverifiedEmail();

    /**
     * The Locale returned here is the settings Locale of this API, not java.util.Locale.
     */
    Locale getLocale();

    Iterable<? extends ProfileAttribute> getAttributes();
}
