/*
 * An OAuth2 module of this kind; it adds nothing to ExternalOAuth2Module.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface JBAOauthAuthModule extends ExternalOAuth2Module {
}
