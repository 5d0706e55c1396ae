/*
 * Adds two string getters, a certificate header name and an email RDN, to the user-creation auth
 * module contract.
 */
package jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

public interface ClientCertificateAuthModule extends UserCreationAuthModule {

    String getCertHeaderName();

    String getEmailRdn();

}
