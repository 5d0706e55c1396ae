/*
 * Represents a key store for REST transfer: an id, aliases and a name, plus certificate text, key
 * store data and certificate info. The copy constructor fills only the first group, and wrap
 * reuses an existing instance instead of copying. Equality and hashing go by id, falling back to
 * identity when the id is null.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.ssl.KeyStore;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "keyStore")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyStoreJSON implements KeyStore {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "certificateData")
  private String certificateData;

  @XmlElement(name = "data")
  private KeyStoreDataJSON data;

  @XmlElement(name = "certificate")
  private CertificateInfoJSON certificate;

  public KeyStoreJSON() {
  }

  /**
   * Copies the id, alias ids, aliases and name; certificateData, data and certificate are not
   * copied and stay null.
   */
  public KeyStoreJSON(@NotNull KeyStore that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // Each alias is wrapped in a new AliasJSON; when the source has no alias list, setAliases is
    // skipped and the field stays null rather than becoming empty.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public Iterable<String> getAliasIds() {
    return aliasIds;
  }

  @Override
  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return aliases;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getCertificateData() {
    return certificateData;
  }

  @Nullable
  public KeyStoreDataJSON getData() {
    return data;
  }

  @Nullable
  public CertificateInfoJSON getCertificate() {
    return certificate;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setCertificateData(@Nullable String certificateData) {
    this.certificateData = certificateData;
  }

  @XmlTransient
  public void setData(@Nullable KeyStoreDataJSON data) {
    this.data = data;
  }

  @XmlTransient
  public void setCertificate(@Nullable CertificateInfoJSON certificate) {
    this.certificate = certificate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any KeyStore implementation can compare equal, not only KeyStoreJSON, as long as the ids
    // match.
    if (!(o instanceof KeyStore)) return false;

    KeyStore that = (KeyStore) o;
    // A null id never matches, so two instances without an id are equal only when they are the
    // same object.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // The identity hash keeps instances without an id consistent with equals. Setting the id later
    // changes the hash, so set it before the object goes into a hash-based collection.
    if (getId() == null) return System.identityHashCode(this);

    // Because result starts at 0, the value is just id.hashCode(); for example, id "a" gives
    // 31*0+97 = 97.
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static KeyStoreJSON wrap(@NotNull KeyStore that) {
    // An argument that is already a KeyStoreJSON is returned as is, so changes to the result also
    // change the argument.
    if (that instanceof KeyStoreJSON)
      return (KeyStoreJSON) that;
    return new KeyStoreJSON(that);
  }
}
