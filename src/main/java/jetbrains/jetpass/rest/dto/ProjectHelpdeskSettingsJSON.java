/*
 * Represents the helpdesk settings of a project in JSON/XML form: an id, aliases, the parent
 * project and the reporters. The copy constructor copies aliases in full but cuts the project and
 * each reporter down to id-only references. wrap uses the copy constructor only for objects that
 * are not already ProjectHelpdeskSettingsJSON. equals and hashCode rest on the id alone, so a
 * settings object with a null id equals only itself.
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
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.security.ProjectHelpdeskSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "projectHelpdeskSettings")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectHelpdeskSettingsJSON implements ProjectHelpdeskSettings {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "parent")
  private ProjectJSON parent;

  @XmlElement(name = "reporters")
  private List<UserJSON> reporters;

  public ProjectHelpdeskSettingsJSON() {
  }

  public ProjectHelpdeskSettingsJSON(@NotNull ProjectHelpdeskSettings that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // Aliases are converted in full through AliasJSON, unlike the project and the reporters; a
    // null alias list leaves the field null.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    // The project and the reporters are sent as references carrying only their ids.
    if (that.getParent() != null) {
      ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getParent().getId());
      setParent(ref);
    }
    if (that.getReporters() != null) {
      List<UserJSON> references = new ArrayList<UserJSON>();
      // Reporters keep the source's iteration order; reporters "u1" and "u2" yield two UserJSON
      // objects with only those ids set, and a null reporter list leaves the field null.
      for (User it : that.getReporters()) {
        UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      setReporters(references);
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
  public ProjectJSON getParent() {
    return parent;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getReporters() {
    return reporters;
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
  public void setParent(@Nullable ProjectJSON parent) {
    this.parent = parent;
  }

  @XmlTransient
  public void setReporters(@Nullable Iterable<UserJSON> reporters) {
    // Any Iterable of UserJSON is accepted and stored through JsonUtils.iterableToList, because
    // the field is declared as a List.
    this.reporters = JsonUtils.iterableToList(reporters);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Accepts any ProjectHelpdeskSettings implementation, so a DTO and a domain object with the
    // same id are equal.
    if (!(o instanceof ProjectHelpdeskSettings)) return false;

    ProjectHelpdeskSettings that = (ProjectHelpdeskSettings) o;
    // Only ids are compared; two settings objects with id "s1" are equal even if their reporters
    // differ.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // An id-less object falls back to the identity hash, consistent with equals; with an id the
    // result is exactly id.hashCode().
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ProjectHelpdeskSettingsJSON wrap(@NotNull ProjectHelpdeskSettings that) {
    // An existing ProjectHelpdeskSettingsJSON is returned as the same instance with its full
    // nested objects; anything else is copied and its project and reporters shrink to ids.
    if (that instanceof ProjectHelpdeskSettingsJSON)
      return (ProjectHelpdeskSettingsJSON) that;
    return new ProjectHelpdeskSettingsJSON(that);
  }
}
