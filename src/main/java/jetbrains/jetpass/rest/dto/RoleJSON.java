/*
 * Carries a role over REST: id, aliases, name, key, description, permissions and an immutable
 * flag, bound by JAXB field access. Any Role can be turned into this form by the copy constructor
 * or by wrap, which reuses an object that is already a RoleJSON. equals and hashCode identify
 * roles by id alone.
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
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "role")
@XmlAccessorType(XmlAccessType.FIELD)
public class RoleJSON implements Role {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "permissions")
  private List<PermissionJSON> permissions;

  /**
   * A primitive boolean, so unlike the other fields it cannot be null, and an absent value reads
   * as false.
   */
  @XmlElement(name = "immutable")
  private boolean immutable;

  public RoleJSON() {
  }

  /**
   * Permissions become id-only references.
   */
  public RoleJSON(@NotNull Role that) {
    // Scalar fields and alias ids pass straight through the setters. Aliases and permissions are
    // rebuilt only when the source returns a non-null Iterable; otherwise they stay null.
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      // Each Alias is wrapped in a new AliasJSON, whatever class the source used.
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setName(that.getName());
    setKey(that.getKey());
    setDescription(that.getDescription());
    if (that.getPermissions() != null) {
      List<PermissionJSON> references = new ArrayList<PermissionJSON>();
      // For a role with permissions p1 and p2, the list becomes two new PermissionJSON objects
      // whose only set field is the id, in the source's iteration order.
      for (Permission it : that.getPermissions()) {
        PermissionJSON ref = new PermissionJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setPermissions(references);
    }
    // isImmutable returns a primitive, so this copy needs no null check.
    setImmutable(that.isImmutable());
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
  public String getKey() {
    return key;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public Iterable<PermissionJSON> getPermissions() {
    return permissions;
  }

  @Override
  public boolean isImmutable() {
    return immutable;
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
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setPermissions(@Nullable Iterable<PermissionJSON> permissions) {
    this.permissions = JsonUtils.iterableToList(permissions);
  }

  @XmlTransient
  public void setImmutable(boolean immutable) {
    this.immutable = immutable;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Role)) return false;

    Role that = (Role) o;
    // Any Role with the same non-null id is equal, whatever its other fields. A RoleJSON with a
    // null id equals only itself.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // With a null id, the identity hash keeps objects that equal only themselves apart. Otherwise
    // the result is 31 * 0 + id.hashCode(), which is id.hashCode(), so the hash changes if the id
    // is set later.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * An existing RoleJSON comes back unchanged and shared with the caller; any other Role is
   * copied, with its permissions reduced to ids.
   */
  @NotNull
  public static RoleJSON wrap(@NotNull Role that) {
    if (that instanceof RoleJSON)
      return (RoleJSON) that;
    return new RoleJSON(that);
  }
}
