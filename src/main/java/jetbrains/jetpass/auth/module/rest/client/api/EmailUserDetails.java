/*
 * Account details of the email kind; it adds nothing to BaseCoreUserDetails.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface EmailUserDetails extends BaseCoreUserDetails {
}
