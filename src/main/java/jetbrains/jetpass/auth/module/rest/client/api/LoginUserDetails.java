/*
 * Account details that add a login name to BaseCoreUserDetails.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface LoginUserDetails extends BaseCoreUserDetails {
    String getLogin();
}
