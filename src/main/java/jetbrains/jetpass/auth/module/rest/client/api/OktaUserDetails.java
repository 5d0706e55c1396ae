/*
 * Account details of this provider; it adds nothing to UserDetails.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

public interface OktaUserDetails extends UserDetails {
}
