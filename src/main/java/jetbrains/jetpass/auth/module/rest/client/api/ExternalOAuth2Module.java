/*
 * Base of the OAuth2 modules: client id and secret, redirect URI, icon URL and extension grant
 * type.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface ExternalOAuth2Module extends ExternalAuthModule {
    String getClientId();

    String getClientSecret();

    String getRedirectUri();

    String getIconUrl();

    String getExtensionGrantType();
}
