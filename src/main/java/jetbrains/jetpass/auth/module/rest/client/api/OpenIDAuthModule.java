/*
 * An OpenID module; it adds nothing to ExternalAuthModule.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface OpenIDAuthModule extends ExternalAuthModule {
}
