/*
 * Holds an organization role as a bindable object: JAXB reads and writes the annotated fields
 * directly, while Jackson picks the concrete class from a "type" property. Instances come either
 * from the no-argument constructor plus setters, or from the copy constructor. wrap calls the copy
 * constructor only when its argument is not already an OrganizationRoleJSON. Collections given to
 * setters are stored as lists through JsonUtils.iterableToList. Equality and hashing rest on the
 * id alone, so two objects with the same id match even when every other field differs.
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
import jetbrains.jetpass.api.security.OrganizationRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A role granted in an organization. A payload without "type" is read as OrganizationRoleJSON.
 */
@XmlRootElement(name = "organizationRole")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = OrganizationRoleJSON.class)
public class OrganizationRoleJSON implements OrganizationRole {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "role")
  private RoleJSON role;

  @XmlElement(name = "owner")
  private AuthorityHolderJSON owner;

  @XmlElement(name = "organization")
  private OrganizationJSON organization;

  public OrganizationRoleJSON() {
  }

  /**
   * The role, the owner and the organization become id-only references.
   */
  public OrganizationRoleJSON(@NotNull OrganizationRole that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // Aliases, unlike the other nested values, are converted in full through AliasJSON's own
    // constructor; a null source alias list leaves the field null.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    if (that.getRole() != null) {
      RoleJSON ref = new RoleJSON();
      ref.setId(that.getRole().getId());
      setRole(ref);
    }
    if (that.getOwner() != null) {
      AuthorityHolderJSON ref = new AuthorityHolderJSON();
      ref.setId(that.getOwner().getId());
      setOwner(ref);
    }
    if (that.getOrganization() != null) {
      OrganizationJSON ref = new OrganizationJSON();
      ref.setId(that.getOrganization().getId());
      setOrganization(ref);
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
  public RoleJSON getRole() {
    return role;
  }

  @Override
  @Nullable
  public AuthorityHolderJSON getOwner() {
    return owner;
  }

  @Override
  @Nullable
  public OrganizationJSON getOrganization() {
    return organization;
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
  public void setRole(@Nullable RoleJSON role) {
    this.role = role;
  }

  @XmlTransient
  public void setOwner(@Nullable AuthorityHolderJSON owner) {
    this.owner = owner;
  }

  @XmlTransient
  public void setOrganization(@Nullable OrganizationJSON organization) {
    this.organization = organization;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Accepts any OrganizationRole implementation, not only this class, so a DTO can equal a
    // domain object that has the same id.
    if (!(o instanceof OrganizationRole)) return false;

    OrganizationRole that = (OrganizationRole) o;
    // Only ids are compared: a DTO with a null id equals nothing but itself, while two DTOs with
    // id "r1" are equal even if their roles or owners differ.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id falls back to the identity hash, which matches equals treating an id-less object
    // as equal only to itself.
    if (getId() == null) return System.identityHashCode(this);

    // With a single term the formula reduces to 31 * 0 + id.hashCode(), so the result is exactly
    // the id string's hash code.
    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static OrganizationRoleJSON wrap(@NotNull OrganizationRole that) {
    // An existing OrganizationRoleJSON comes back as the same instance and keeps its full nested
    // objects; any other role is copied, which cuts the role, owner and organization down to ids.
    if (that instanceof OrganizationRoleJSON)
      return (OrganizationRoleJSON) that;
    return new OrganizationRoleJSON(that);
  }
}
