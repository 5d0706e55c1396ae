/*
 * Represents a permission in the JSON/XML form of the Permission interface, including its links to
 * a service and to implied and dependent permissions. The copy constructor copies plain values and
 * alias objects in full. It turns the service and every linked permission into an object holding
 * only an id, so converting one permission never walks the rest of the permission graph. wrap
 * returns a PermissionJSON unchanged and copies anything else. equals and hashCode depend on the
 * id alone, which lets the id-only references built here match full permissions with the same id
 * in sets and maps.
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
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "permission")
@XmlAccessorType(XmlAccessType.FIELD)
public class PermissionJSON implements Permission {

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

  @XmlElement(name = "operation")
  private String operation;

  @XmlElement(name = "service")
  private ServiceJSON service;

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "entityType")
  private String entityType;

  /**
   * Boolean rather than boolean, so an unknown global flag stays null instead of reading as false;
   * the copy constructor passes isGlobal() through unchanged.
   */
  @XmlElement(name = "global")
  private Boolean global;

  /**
   * Entries are PermissionJSON even when the source held other Permission types; after conversion
   * each entry holds only an id.
   */
  @XmlElement(name = "impliedPermissions")
  private List<PermissionJSON> impliedPermissions;

  @XmlElement(name = "dependentPermissions")
  private List<PermissionJSON> dependentPermissions;

  public PermissionJSON() {
  }

  /**
   * The service and the implied and dependent permissions become id-only references.
   */
  public PermissionJSON(@NotNull Permission that) {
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
    setKey(that.getKey());
    setOperation(that.getOperation());
    if (that.getService() != null) {
      ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getService().getId());
      setService(ref);
    }
    setDescription(that.getDescription());
    setEntityType(that.getEntityType());
    setGlobal(that.isGlobal());
    if (that.getImpliedPermissions() != null) {
      List<PermissionJSON> references = new ArrayList<PermissionJSON>();
      // Each implied permission becomes a fresh PermissionJSON with only its id set; for implied
      // permissions "a" and "b", the list holds two objects whose name, key and service are null.
      for (Permission it : that.getImpliedPermissions()) {
        PermissionJSON ref = new PermissionJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setImpliedPermissions(references);
    }
    if (that.getDependentPermissions() != null) {
      List<PermissionJSON> references = new ArrayList<PermissionJSON>();
      // Dependent permissions are reduced the same way into a separate list, so a permission that
      // appears in both lists yields two distinct reference objects that are still equal by id.
      for (Permission it : that.getDependentPermissions()) {
        PermissionJSON ref = new PermissionJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setDependentPermissions(references);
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
  public String getKey() {
    return key;
  }

  @Override
  @Nullable
  public String getOperation() {
    return operation;
  }

  @Override
  @Nullable
  public ServiceJSON getService() {
    return service;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public String getEntityType() {
    return entityType;
  }

  @Override
  @Nullable
  public Boolean isGlobal() {
    return global;
  }

  @Override
  @Nullable
  public Iterable<PermissionJSON> getImpliedPermissions() {
    return impliedPermissions;
  }

  @Override
  @Nullable
  public Iterable<PermissionJSON> getDependentPermissions() {
    return dependentPermissions;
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
  public void setOperation(@Nullable String operation) {
    this.operation = operation;
  }

  @XmlTransient
  public void setService(@Nullable ServiceJSON service) {
    this.service = service;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setEntityType(@Nullable String entityType) {
    this.entityType = entityType;
  }

  @XmlTransient
  public void setGlobal(@Nullable Boolean global) {
    this.global = global;
  }

  @XmlTransient
  public void setImpliedPermissions(@Nullable Iterable<PermissionJSON> impliedPermissions) {
    // Both permission-list setters accept any Iterable of PermissionJSON and store it through
    // JsonUtils.iterableToList, because the fields are declared as List.
    this.impliedPermissions = JsonUtils.iterableToList(impliedPermissions);
  }

  @XmlTransient
  public void setDependentPermissions(@Nullable Iterable<PermissionJSON> dependentPermissions) {
    this.dependentPermissions = JsonUtils.iterableToList(dependentPermissions);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Accepts any Permission implementation, so a DTO and a domain permission with the same id are
    // equal.
    if (!(o instanceof Permission)) return false;

    Permission that = (Permission) o;
    // A null id makes this object equal only to itself; otherwise ids alone decide, whatever the
    // names, keys or linked permissions hold.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // An id-less permission falls back to the identity hash, consistent with equals; with an id
    // the result is exactly id.hashCode(), since 31 * 0 adds nothing.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static PermissionJSON wrap(@NotNull Permission that) {
    // An existing PermissionJSON is returned as the same instance with its full nested objects;
    // any other permission is copied and its links shrink to ids.
    if (that instanceof PermissionJSON)
      return (PermissionJSON) that;
    return new PermissionJSON(that);
  }
}
