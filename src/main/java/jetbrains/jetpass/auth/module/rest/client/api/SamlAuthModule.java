/*
 * A SAML module: the SP and IdP entity ids, the ASC URL and the SP metadata URL. It gives a
 * certificate fingerprint with its algorithm, a contact user and a key store. Attribute names give
 * the login, first, last and full name, email and groups, with an email-verified flag and an icon.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.ssl.KeyStore;

public interface SamlAuthModule extends ExternalAuthModule {
    String getSpEntityId();

    String getIdpEntityId();

    String getAscUrl();

    String getSpMetadataUrl();

    String getCertificateFingerprint();

    String getCertificateFingerprintAlgorithm();

    User getContactUser();

    String getLoginAttributeName();

    String getFirstNameAttributeName();

    String getLastNameAttributeName();

    String getFullNameAttributeName();

    String getEmailAttributeName();

    Boolean isEmailVerified();

    String getGroupsAttributeName();

    String getIconUrl();

    KeyStore getKeyStore();
}
