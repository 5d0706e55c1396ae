/*
 * Base of the external password modules: whether passwords may be saved, a change-password URI and
 * a key store.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.ssl.KeyStore;

public interface ExternalPasswordAuthModule extends ExternalAuthModule {
    Boolean isAllowedToSavePassword();

    String getChangePasswordUri();

    KeyStore getKeyStore();
}
