/*
 * Account details from a SAML login: login, full name, NameID, group names, and the raw attributes
 * as a string map.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import java.util.Map;

import jetbrains.jetpass.api.authority.details.UserDetails;

public interface SamlUserDetails extends UserDetails {
    String getLogin();

    String getFullName();

    String getNameId();

    Iterable<String> getGroupNames();

    Map<String, String> getRawAttributes();
}
