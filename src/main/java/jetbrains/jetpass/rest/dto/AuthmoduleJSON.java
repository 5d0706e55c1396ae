/*
 * Serializable form of an auth module: identity, aliases, display order, account count, flags and
 * groups joined automatically. A copy constructor turns any AuthModule into this type, and wrap
 * reuses an instance that already is one. Equality and hashing rest on the id alone. List-valued
 * setters pass their input through JsonUtils.iterableToList before storing it.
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
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the auth module DTOs. The "type" property selects the subtype on read; a payload without
 * it is read as a plain AuthmoduleJSON.
 */
@XmlRootElement(name = "authmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AuthmoduleJSON.class)
public class AuthmoduleJSON implements AuthModule {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  /**
   * Ordinal and accountsSize are boxed, so null means the value was not set.
   */
  @XmlElement(name = "ordinal")
  private Integer ordinal;

  @XmlElement(name = "accountsSize")
  private Integer accountsSize;

  @XmlElement(name = "disabled")
  private Boolean disabled;

  /**
   * Not part of the AuthModule interface: the copy constructor leaves it null, so it has to be set
   * separately after copying.
   */
  @XmlElement(name = "isDefault")
  private Boolean isDefault;

  @XmlElement(name = "autoJoinGroups")
  private List<UserGroupJSON> autoJoinGroups;

  public AuthmoduleJSON() {
  }

  /**
   * Aliases become new AliasJSON objects and auto-join groups become id-only references.
   */
  public AuthmoduleJSON(@NotNull AuthModule that) {
    // Alias ids are handed over as the source's iterable. Aliases and groups are rebuilt below
    // only when the source returns non-null; otherwise those fields stay null.
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setName(that.getName());
    setOrdinal(that.getOrdinal());
    setAccountsSize(that.getAccountsSize());
    setDisabled(that.isDisabled());
    if (that.getAutoJoinGroups() != null) {
      List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getAutoJoinGroups()) {
        // Each reference carries only the group id, so the module payload does not embed full
        // group objects.
        UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setAutoJoinGroups(references);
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

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public Integer getOrdinal() {
    return ordinal;
  }

  @Override
  @Nullable
  public Integer getAccountsSize() {
    return accountsSize;
  }

  /**
   * Named isDisabled to match the interface, yet it returns a nullable Boolean.
   */
  @Override
  @Nullable
  public Boolean isDisabled() {
    return disabled;
  }

  @Nullable
  public Boolean getIsDefault() {
    return isDefault;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getAutoJoinGroups() {
    return autoJoinGroups;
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
  public void setOrdinal(@Nullable Integer ordinal) {
    this.ordinal = ordinal;
  }

  @XmlTransient
  public void setAccountsSize(@Nullable Integer accountsSize) {
    this.accountsSize = accountsSize;
  }

  @XmlTransient
  public void setDisabled(@Nullable Boolean disabled) {
    this.disabled = disabled;
  }

  @XmlTransient
  public void setIsDefault(@Nullable Boolean isDefault) {
    this.isDefault = isDefault;
  }

  @XmlTransient
  public void setAutoJoinGroups(@Nullable Iterable<UserGroupJSON> autoJoinGroups) {
    this.autoJoinGroups = JsonUtils.iterableToList(autoJoinGroups);
  }

  /**
   * Any AuthModule with the same non-null id counts as equal, including implementations other than
   * this class. With a null id, only the same instance matches.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AuthModule)) return false;

    AuthModule that = (AuthModule) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Falls back to the identity hash when the id is null, which stays consistent with equals
    // matching only the same instance in that case.
    if (getId() == null) return System.identityHashCode(this);

    // With the 0 seed, the result equals the id's hash: 31 * 0 + h = h.
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * Returns the argument itself when it already is an AuthmoduleJSON, so changes to the result
   * affect the caller's object; otherwise it builds a new copy.
   */
  @NotNull
  public static AuthmoduleJSON wrap(@NotNull AuthModule that) {
    if (that instanceof AuthmoduleJSON)
      return (AuthmoduleJSON) that;
    return new AuthmoduleJSON(that);
  }
}
