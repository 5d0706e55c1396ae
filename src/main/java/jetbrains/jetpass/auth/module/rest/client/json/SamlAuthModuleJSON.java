/*
 * SAML authentication module settings are carried here as a transfer object that JAXB and JSON
 * binding read and write field by field. The copy constructor fills it from any SamlAuthModule,
 * taking scalar settings as they are. The key store and contact user are cut down to new objects
 * that hold only an id. Equality and hashing depend only on the inherited id. wrap() reuses an
 * instance that is already of this class and copies anything else.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.SamlAuthModule;
import jetbrains.jetpass.rest.dto.KeyStoreJSON;
import jetbrains.jetpass.rest.dto.UserJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Field access means the annotated fields, not the accessors, carry the element names, and every
 * setter here is also marked XmlTransient.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SamlAuthModuleJSON extends ExternalauthmoduleJSON implements SamlAuthModule {

  @XmlElement(name = "spEntityId")
  private String spEntityId;
  @XmlElement(name = "ascUrl")
  private String ascUrl;
  @XmlElement(name = "keyStore")
  private KeyStoreJSON keyStore;
  @XmlElement(name = "spMetadataUrl")
  private String spMetadataUrl;
  @XmlElement(name = "idpEntityId")
  private String idpEntityId;
  @XmlElement(name = "certificateFingerprint")
  private String certificateFingerprint;
  @XmlElement(name = "certificateFingerprintAlgorithm")
  private String certificateFingerprintAlgorithm;
  @XmlElement(name = "contactUser")
  private UserJSON contactUser;
  @XmlElement(name = "loginAttributeName")
  private String loginAttributeName;
  @XmlElement(name = "firstNameAttributeName")
  private String firstNameAttributeName;
  @XmlElement(name = "lastNameAttributeName")
  private String lastNameAttributeName;
  @XmlElement(name = "fullNameAttributeName")
  private String fullNameAttributeName;
  @XmlElement(name = "emailAttributeName")
  private String emailAttributeName;
  @XmlElement(name = "emailVerified")
  private Boolean emailVerified;
  @XmlElement(name = "groupsAttributeName")
  private String groupsAttributeName;
  @XmlElement(name = "iconUrl")
  private String iconUrl;

  public SamlAuthModuleJSON() {
  }

  /**
   * Scalar settings are copied by reference; nested objects are rebuilt as id-only references.
   * Because of that, a round trip through this constructor drops any other key store or user data.
   */
  public SamlAuthModuleJSON(@NotNull final SamlAuthModule that) {
    super(that);
    setSpEntityId(that.getSpEntityId());
    setAscUrl(that.getAscUrl());
    // getKeyStore() is read up to twice here. A null key store leaves the field null instead of
    // creating an empty reference.
    if (that.getKeyStore() != null) {
      final KeyStoreJSON ref = new KeyStoreJSON();
      ref.setId(that.getKeyStore().getId());
      setKeyStore(ref);
    }
    setSpMetadataUrl(that.getSpMetadataUrl());
    setIdpEntityId(that.getIdpEntityId());
    setCertificateFingerprintAlgorithm(that.getCertificateFingerprintAlgorithm());
    setCertificateFingerprint(that.getCertificateFingerprint());
    // Same pattern as the key store: only the contact user's id survives, and a null user leaves
    // contactUser null.
    if (that.getContactUser() != null) {
      final UserJSON reference = new UserJSON();
      reference.setId(that.getContactUser().getId());
      setContactUser(reference);
    }
    setLoginAttributeName(that.getLoginAttributeName());
    setFirstNameAttributeName(that.getFirstNameAttributeName());
    setLastNameAttributeName(that.getLastNameAttributeName());
    setFullNameAttributeName(that.getFullNameAttributeName());
    setEmailAttributeName(that.getEmailAttributeName());
    // The Boolean is copied as is, so null stays null and is not turned into false.
    setEmailVerified(that.isEmailVerified());
    setGroupsAttributeName(that.getGroupsAttributeName());
    setIconUrl(that.getIconUrl());
  }

  @Override
  public String getSpEntityId() {
    return spEntityId;
  }

  @XmlTransient
  public void setSpEntityId(final String spEntityId) {
    this.spEntityId = spEntityId;
  }

  @Override
  public String getIdpEntityId() {
    return idpEntityId;
  }

  @XmlTransient
  public void setIdpEntityId(final String idpEntityId) {
    this.idpEntityId = idpEntityId;
  }

  @Override
  public String getAscUrl() {
    return ascUrl;
  }

  @XmlTransient
  public void setAscUrl(final String ascUrl) {
    this.ascUrl = ascUrl;
  }

  @Override
  public String getSpMetadataUrl() {
    return spMetadataUrl;
  }

  @XmlTransient
  public void setSpMetadataUrl(final String spMetadataUrl) {
    this.spMetadataUrl = spMetadataUrl;
  }

  @Override
  public String getCertificateFingerprint() {
    return certificateFingerprint;
  }

  @XmlTransient
  public void setCertificateFingerprint(final String certificateFingerprint) {
    this.certificateFingerprint = certificateFingerprint;
  }

  @Override
  public String getCertificateFingerprintAlgorithm() {
    return certificateFingerprintAlgorithm;
  }

  @XmlTransient
  public void setCertificateFingerprintAlgorithm(final String certificateFingerprintAlgorithm) {
    this.certificateFingerprintAlgorithm = certificateFingerprintAlgorithm;
  }

  @Override
  public UserJSON getContactUser() {
    return contactUser;
  }

  @XmlTransient
  public void setContactUser(final UserJSON contactUser) {
    this.contactUser = contactUser;
  }

  @Override
  public String getLoginAttributeName() {
    return loginAttributeName;
  }

  @XmlTransient
  public void setLoginAttributeName(final String loginAttributeName) {
    this.loginAttributeName = loginAttributeName;
  }

  @Override
  public String getFirstNameAttributeName() {
    return firstNameAttributeName;
  }

  @XmlTransient
  public void setFirstNameAttributeName(final String firstNameAttributeName) {
    this.firstNameAttributeName = firstNameAttributeName;
  }

  @Override
  public String getLastNameAttributeName() {
    return lastNameAttributeName;
  }

  @XmlTransient
  public void setLastNameAttributeName(final String lastNameAttributeName) {
    this.lastNameAttributeName = lastNameAttributeName;
  }

  @Override
  public String getFullNameAttributeName() {
    return fullNameAttributeName;
  }

  @XmlTransient
  public void setFullNameAttributeName(final String fullNameAttributeName) {
    this.fullNameAttributeName = fullNameAttributeName;
  }

  @Override
  public String getEmailAttributeName() {
    return emailAttributeName;
  }

  @XmlTransient
  public void setEmailAttributeName(final String emailAttributeName) {
    this.emailAttributeName = emailAttributeName;
  }

  /**
   * Returns the boxed value, which may be null when the setting was never set. Callers unboxing it
   * must check for null first.
   */
  @Override
  public Boolean isEmailVerified() {
    return emailVerified;
  }

  @XmlTransient
  public void setEmailVerified(final @Nullable Boolean emailVerified) {
    this.emailVerified = emailVerified;
  }

  @Override
  public String getGroupsAttributeName() {
    return groupsAttributeName;
  }

  @XmlTransient
  public void setGroupsAttributeName(final String groupsAttributeName) {
    this.groupsAttributeName = groupsAttributeName;
  }

  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @XmlTransient
  public void setIconUrl(final String iconUrl) {
    this.iconUrl = iconUrl;
  }

  @Override
  public KeyStoreJSON getKeyStore() {
    return keyStore;
  }

  @XmlTransient
  public void setKeyStore(final KeyStoreJSON keyStore) {
    this.keyStore = keyStore;
  }

  /**
   * Any SamlAuthModule implementation can match, not only this class, as long as it has the same
   * non-null id. Two distinct objects whose ids are both null are never equal, even if every other
   * field matches.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof SamlAuthModule)) return false;
    final SamlAuthModule that = (SamlAuthModule) o;
    // A null id on this side skips the comparison, so equality then holds only for the same
    // instance, already caught above.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  /**
   * Agrees with equals: objects without an id hash by identity, and objects with one hash by the
   * id alone.
   */
  @Override
  public int hashCode() {
    // Since the hash switches from identity to id-based once an id is set, the id should be in
    // place before the object goes into a hash-based collection.
    if (getId() == null) return System.identityHashCode(this);
    int result = 0;
    // With result starting at 0, this works out to the id's own hashCode. For example, an id whose
    // hash is 7 gives 31 * 0 + 7 = 7.
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * When the argument is already a SamlAuthModuleJSON, the same object is returned. Changes made
   * to the result then also show up in the caller's object, whereas other implementations get a
   * detached copy.
   */
  @NotNull
  public static SamlAuthModuleJSON wrap(@NotNull final SamlAuthModule that) {
    if (that instanceof SamlAuthModuleJSON) {
      return (SamlAuthModuleJSON) that;
    }
    return new SamlAuthModuleJSON(that);
  }
}
