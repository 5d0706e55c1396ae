/*
 * A password module of this kind; it adds nothing to ExternalPasswordAuthModule.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface JiraAuthModule extends ExternalPasswordAuthModule {
}
