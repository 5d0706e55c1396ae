/*
 * Account details from an OAuth2 provider: identifier, user and full name, avatar, group names,
 * and the raw attributes as a string map.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import java.util.Map;

import jetbrains.jetpass.api.authority.details.UserDetails;

public interface OAuth2UserDetails extends UserDetails {
    String getIdentifier();

    String getFullName();

    String getUserName();

    String getAvatar();

    Iterable<String> getGroupNames();

    Map<String, String> getRawAttributes();
}
