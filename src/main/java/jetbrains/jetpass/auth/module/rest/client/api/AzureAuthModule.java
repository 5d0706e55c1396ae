/*
 * An OAuth2 module that adds a tenant, a sync interval and a user-status-ignored flag.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface AzureAuthModule extends ExternalOAuth2Module {
    String getTenant();

    String getSyncInterval();

    Boolean getUserStatusIgnored();
}
