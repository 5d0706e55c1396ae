/*
 * An LDAP password module; it adds nothing to ExternalPasswordAuthModule.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface LdapAuthModule extends ExternalPasswordAuthModule {
}
