/*
 * An OAuth2 module that adds a sync interval, a provider domain, an auth URL and an API token.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface OktaAuthModule extends ExternalOAuth2Module {
    String getSyncInterval();

    String getOktaDomain();

    String getAuthUrl();

    String getApiToken();
}
