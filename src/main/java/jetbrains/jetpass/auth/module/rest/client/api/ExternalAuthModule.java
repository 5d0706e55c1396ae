/*
 * Adds a server URL and Integer connection and read timeouts to the user-creation module contract.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

public interface ExternalAuthModule extends UserCreationAuthModule {

    String getServerUrl();

    Integer getConnectionTimeout();

    Integer getReadTimeout();
}
