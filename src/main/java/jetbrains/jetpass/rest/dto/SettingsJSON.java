/*
 * Transfer object that carries the id and aliases of a Settings for XML and JSON binding, with
 * JAXB reading and writing the annotated fields directly. The copy constructor and wrap turn any
 * Settings implementation into this class, and equality and hashing depend on the id alone.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.settings.Settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The JSON form carries a "type" property that names the concrete class, and SettingsJSON is used
 * when that property is absent.
 */
@XmlRootElement(name = "settings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = SettingsJSON.class)
public class SettingsJSON implements Settings {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  public SettingsJSON() {
  }

  public SettingsJSON(@NotNull Settings that) {
    setId(that.getId());
    // setAliasIds always runs, so a source with null alias ids yields an empty list here, while
    // the aliases below stay null unless the source has them.
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      // Each alias is converted to its JSON form rather than stored as is.
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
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

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    this.aliasIds = new ArrayList<String>();
    if (aliasIds != null)
      for (String it : aliasIds)
        this.aliasIds.add(it);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = new ArrayList<AliasJSON>();
    if (aliases != null)
      for (AliasJSON it : aliases)
        this.aliases.add(it);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Settings)) return false;

    Settings that = (Settings) o;
    // Only a non-null id can match, so two instances with null ids are equal only when they are
    // the same object; any Settings implementation with the same id counts as equal.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Without an id the identity hash keeps this consistent with equals; otherwise 31 * 0 +
    // id.hashCode() is just the id's hash, so id "a" gives 97.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static SettingsJSON wrap(@NotNull Settings that) {
    // An object that is already a SettingsJSON, subclasses included, is returned as is, not
    // copied.
    if (that instanceof SettingsJSON)
      return (SettingsJSON) that;
    return new SettingsJSON(that);
  }
}
