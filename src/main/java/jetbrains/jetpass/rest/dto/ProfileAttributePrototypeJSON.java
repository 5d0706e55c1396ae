/*
 * Represents a profile attribute prototype in JSON/XML form, holding its id, aliases, name, a type
 * string and a showOnUserList flag. The copy constructor, which wrap uses for other prototype
 * types, copies only the id, alias ids, aliases and name. The type and the flag stay null, so they
 * reach the output only when set through their setters or read from a payload. equals and hashCode
 * use the id alone.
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
import jetbrains.jetpass.api.authority.profile.ProfileAttributePrototype;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Not polymorphic: "type" is the attribute's own data here, not a subtype name.
 */
@XmlRootElement(name = "profileAttributePrototype")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfileAttributePrototypeJSON implements ProfileAttributePrototype {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "type")
  private String type;

  /**
   * Boolean rather than boolean, so an unset flag stays null instead of reading as false.
   */
  @XmlElement(name = "showOnUserList")
  private Boolean showOnUserList;

  public ProfileAttributePrototypeJSON() {
  }

  public ProfileAttributePrototypeJSON(@NotNull ProfileAttributePrototype that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // Aliases are converted in full through AliasJSON; a null alias list leaves the field null.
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
  public String getType() {
    return type;
  }

  @Nullable
  public Boolean isShowOnUserList() {
    return showOnUserList;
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
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setShowOnUserList(@Nullable Boolean showOnUserList) {
    this.showOnUserList = showOnUserList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any ProfileAttributePrototype implementation can match, not only this class.
    if (!(o instanceof ProfileAttributePrototype)) return false;

    ProfileAttributePrototype that = (ProfileAttributePrototype) o;
    // Ids alone decide equality, so an id-only reference made by ProfileAttributeJSON equals the
    // full prototype with that id; a null id equals only the same object.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id falls back to the identity hash, consistent with equals; otherwise the result is
    // exactly id.hashCode(), since 31 * 0 adds nothing.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProfileAttributePrototypeJSON wrap(@NotNull ProfileAttributePrototype that) {
    // An existing ProfileAttributePrototypeJSON is returned as is and keeps its type and flag; any
    // other prototype is copied and both come back null.
    if (that instanceof ProfileAttributePrototypeJSON)
      return (ProfileAttributePrototypeJSON) that;
    return new ProfileAttributePrototypeJSON(that);
  }
}
