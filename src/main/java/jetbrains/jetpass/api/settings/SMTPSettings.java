/*
 * Outgoing mail settings: host, port and protocol, the sender and envelope sender, login and
 * password, and a key store. Boxed flags mark enabled, anonymous and use-default.
 */
package jetbrains.jetpass.api.settings;

import jetbrains.jetpass.api.ssl.KeyStore;

public interface SMTPSettings extends Settings {
    Boolean isEnabled();

    String getHost();

    Integer getPort();

    String getProtocol();

    String getFrom();

    String getEnvelopeFrom();

    String getLogin();

    String getPassword();

    KeyStore getKeyStore();

    Boolean isSmtpAnonymous();

    Boolean getUseDefault();
}
