/*
 * Mutable data holder for outgoing mail settings: an enabled flag, host, port, protocol, sender
 * and envelope sender addresses, login credentials, a KeyStore, an anonymous-mode flag and a
 * use-default flag. Getters return what setters stored, with no validation of port range or
 * protocol text and no defaults, so every field reads as null until set.
 */
package jetbrains.jetpass.pojo.api.settings;

import java.security.PrivateKey;
import java.security.cert.Certificate;

import jetbrains.jetpass.api.settings.SMTPSettings;
import jetbrains.jetpass.api.ssl.KeyStore;

import kotlin.Pair;

public class SMTPSettingsImpl extends SettingsImpl implements SMTPSettings {
    /**
     * Read by both isEnabled and getEnabled, which therefore return the same value, null when
     * never set.
     */
    private Boolean myEnabled;
    private String myHost;
    /**
     * Boxed Integer with no range check; null means no port was set, and unboxing it into int
     * throws NullPointerException.
     */
    private Integer myPort;
    private String myProtocol;
    /**
     * From and envelope-from are independent fields; setting one does not fill the other.
     */
    private String myFrom;
    private String myEnvelopeFrom;
    private String myLogin;
    private String myPassword;
    private KeyStore myKeyStore;
    private Pair<PrivateKey, Certificate> keyPair;
    private Boolean smtpAnonymous;
    /**
     * Unlike the other flags, this one is read through getUseDefault rather than an is-prefixed
     * method.
     */
    private Boolean useDefault;

    @Override
    public Boolean isEnabled() {
        return getEnabled();
    }

    public Boolean getEnabled() {
        return myEnabled;
    }

    public void setEnabled(Boolean value) {
        this.myEnabled = value;
    }

    @Override
    public String getHost() {
        return myHost;
    }

    public void setHost(String value) {
        this.myHost = value;
    }

    @Override
    public Integer getPort() {
        return myPort;
    }

    public void setPort(Integer value) {
        this.myPort = value;
    }

    @Override
    public String getProtocol() {
        return myProtocol;
    }

    public void setProtocol(String value) {
        this.myProtocol = value;
    }

    @Override
    public String getFrom() {
        return myFrom;
    }

    public void setFrom(String value) {
        this.myFrom = value;
    }

    @Override
    public String getEnvelopeFrom() {
        return myEnvelopeFrom;
    }

    public void setEnvelopeFrom(String myEnvelopeFrom) {
        this.myEnvelopeFrom = myEnvelopeFrom;
    }

    @Override
    public String getLogin() {
        return myLogin;
    }

    public void setLogin(String value) {
        this.myLogin = value;
    }

    @Override
    public String getPassword() {
        return myPassword;
    }

    public void setPassword(String value) {
        this.myPassword = value;
    }

    @Override
    public KeyStore getKeyStore() {
        return myKeyStore;
    }

    public void setKeyStore(KeyStore value) {
        this.myKeyStore = value;
    }

    @Override
    public Boolean isSmtpAnonymous() {
        return smtpAnonymous;
    }

    public void setSmtpAnonymous(Boolean smtpAnonymous) {
        this.smtpAnonymous = smtpAnonymous;
    }

    @Override
    public Boolean getUseDefault() {
        return useDefault;
    }

    public void setUseDefault(Boolean useDefault) {
        this.useDefault = useDefault;
    }
}
