/*
 * Moves SMTP settings across the REST layer as JSON or XML. Each setting is a nullable field that
 * JAXB binds directly, and the setters are marked @XmlTransient so they add no second mapping. The
 * copy constructor fills a new instance from any SMTPSettings: SettingsJSON copies its own fields
 * first, then the settings are copied one by one, with the key store reduced to a reference
 * holding only its id. Jackson writes a "type" property naming the class and reads a payload that
 * lacks it as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.SMTPSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "smtpSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = SmtpSettingsJSON.class)
public class SmtpSettingsJSON extends SettingsJSON implements SMTPSettings {

  @XmlElement(name = "enabled")
  private Boolean enabled;

  @XmlElement(name = "host")
  private String host;

  @XmlElement(name = "port")
  private Integer port;

  @XmlElement(name = "protocol")
  private String protocol;

  @XmlElement(name = "from")
  private String from;

  @XmlElement(name = "envelopeFrom")
  private String envelopeFrom;

  @XmlElement(name = "login")
  private String login;

  @XmlElement(name = "password")
  private String password;

  /**
   * The copy constructor never fills this, so it is set only by setPasswordDefined or by a payload
   * that carries it.
   */
  @XmlElement(name = "passwordDefined")
  private Boolean passwordDefined;

  @XmlElement(name = "smtpAnonymous")
  private Boolean smtpAnonymous;

  @XmlElement(name = "useDefault")
  private Boolean useDefault;

  /**
   * Declared as KeyStoreJSON so it can hold either a fully deserialized object or the id-only
   * reference that the copy constructor builds.
   */
  @XmlElement(name = "keyStore")
  private KeyStoreJSON keyStore;

  /**
   * JAXB and Jackson use this no-argument constructor to create the object before filling fields;
   * every setting starts out null.
   */
  public SmtpSettingsJSON() {
  }

  public SmtpSettingsJSON(@NotNull SMTPSettings that) {
    // The super call must come first and covers the fields SettingsJSON declares. The rest are
    // copied below exactly as the source returns them, so a null host or port stays null.
    super(that);
    setEnabled(that.isEnabled());
    setHost(that.getHost());
    setPort(that.getPort());
    setProtocol(that.getProtocol());
    setFrom(that.getFrom());
    setEnvelopeFrom(that.getEnvelopeFrom());
    setLogin(that.getLogin());
    setPassword(that.getPassword());
    setSmtpAnonymous(that.isSmtpAnonymous());
    setUseDefault(that.getUseDefault());
    // The key store is sent as a reference carrying only its id.
    if (that.getKeyStore() != null) {
      // Reached only when getKeyStore is non-null, so a source without a key store leaves the
      // field null instead of failing on getId.
      KeyStoreJSON ref = new KeyStoreJSON();
      ref.setId(that.getKeyStore().getId());
      setKeyStore(ref);
    }
  }

  @Override
  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @Override
  @Nullable
  public String getHost() {
    return host;
  }

  @Override
  @Nullable
  public Integer getPort() {
    return port;
  }

  @Override
  @Nullable
  public String getProtocol() {
    return protocol;
  }

  @Override
  @Nullable
  public String getFrom() {
    return from;
  }

  @Override
  @Nullable
  public String getEnvelopeFrom() {
    return envelopeFrom;
  }

  @Override
  @Nullable
  public String getLogin() {
    return login;
  }

  @Override
  @Nullable
  public String getPassword() {
    return password;
  }

  @Nullable
  public Boolean isPasswordDefined() {
    return passwordDefined;
  }

  @Override
  @Nullable
  public Boolean isSmtpAnonymous() {
    return smtpAnonymous;
  }

  @Override
  @Nullable
  public Boolean getUseDefault() {
    return useDefault;
  }

  @Override
  @Nullable
  public KeyStoreJSON getKeyStore() {
    return keyStore;
  }

  /**
   * Stores the value as given, with no checks, like every setter in this class.
   */
  @XmlTransient
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
  }

  @XmlTransient
  public void setHost(@Nullable String host) {
    this.host = host;
  }

  @XmlTransient
  public void setPort(@Nullable Integer port) {
    this.port = port;
  }

  @XmlTransient
  public void setProtocol(@Nullable String protocol) {
    this.protocol = protocol;
  }

  @XmlTransient
  public void setFrom(@Nullable String from) {
    this.from = from;
  }

  @XmlTransient
  public void setEnvelopeFrom(@Nullable String envelopeFrom) {
    this.envelopeFrom = envelopeFrom;
  }

  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }

  @XmlTransient
  public void setPassword(@Nullable String password) {
    this.password = password;
  }

  @XmlTransient
  public void setPasswordDefined(@Nullable Boolean passwordDefined) {
    this.passwordDefined = passwordDefined;
  }

  @XmlTransient
  public void setSmtpAnonymous(@Nullable Boolean smtpAnonymous) {
    this.smtpAnonymous = smtpAnonymous;
  }

  @XmlTransient
  public void setUseDefault(@Nullable Boolean useDefault) {
    this.useDefault = useDefault;
  }

  @XmlTransient
  public void setKeyStore(@Nullable KeyStoreJSON keyStore) {
    this.keyStore = keyStore;
  }
}
