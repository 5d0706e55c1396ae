/*
 * Carries a security resource over REST as nullable fields bound by JAXB field access, and adapts
 * any Resource into that form. The copy constructor takes scalar fields as they are, wraps each
 * alias in an AliasJSON, and reduces the service and project to objects holding only an id. wrap
 * avoids a copy when the argument is already a ResourceJSON. equals and hashCode treat instances
 * with the same id as one key in sets and maps.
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
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Not polymorphic: "type" is the resource's own data here, not a subtype name.
 */
@XmlRootElement(name = "resource")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceJSON implements Resource {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "homeUrl")
  private String homeUrl;

  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "service")
  private ServiceJSON service;

  @XmlElement(name = "project")
  private ProjectJSON project;

  public ResourceJSON() {
  }

  public ResourceJSON(@NotNull Resource that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // Aliases, service and project are set only when the source returns them non-null; otherwise
    // these fields keep the null they had after construction.
    if (that.getAliases() != null) {
      // Each source Alias becomes a new AliasJSON, so the list holds only AliasJSON whatever Alias
      // type the source used.
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setKey(that.getKey());
    setName(that.getName());
    setHomeUrl(that.getHomeUrl());
    setType(that.getType());
    // Only the id is taken: the reference ServiceJSON has every other field null, so the service
    // in this resource carries no more than its id. The project below is reduced the same way.
    if (that.getService() != null) {
      ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getService().getId());
      setService(ref);
    }
    if (that.getProject() != null) {
      ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      setProject(ref);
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
  public String getKey() {
    return key;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getHomeUrl() {
    return homeUrl;
  }

  @Override
  @Nullable
  public String getType() {
    return type;
  }

  @Override
  @Nullable
  public ServiceJSON getService() {
    return service;
  }

  @Override
  @Nullable
  public ProjectJSON getProject() {
    return project;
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
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setHomeUrl(@Nullable String homeUrl) {
    this.homeUrl = homeUrl;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setService(@Nullable ServiceJSON service) {
    this.service = service;
  }

  @XmlTransient
  public void setProject(@Nullable ProjectJSON project) {
    this.project = project;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Accepts any Resource, not only a ResourceJSON, and compares ids alone.
    if (!(o instanceof Resource)) return false;

    Resource that = (Resource) o;
    // A null id never matches, so an instance without an id equals only itself. Two instances with
    // id "r1" are equal even if their names differ.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Keeps to equals. Without an id, the identity hash keeps distinct id-less objects apart; with
    // one, 31 * 0 + id.hashCode() is just id.hashCode(). Setting the id after the object is in a
    // hash set changes its hash.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  /**
   * Returns the argument itself when it is already a ResourceJSON, so edits to the result then
   * reach the caller's object. Any other Resource is copied through the constructor above.
   */
  @NotNull
  public static ResourceJSON wrap(@NotNull Resource that) {
    if (that instanceof ResourceJSON)
      return (ResourceJSON) that;
    return new ResourceJSON(that);
  }
}
