/*
 * Server metrics for REST transfer: id and aliases, start time, processor count, logs folder, and
 * nested memory and database objects. The copy constructor turns a Metrics into this form,
 * rebuilding aliases, memory and database as their JSON classes. wrap skips copying when the value
 * is already a MetricsJSON. Equality and hashing use only the id.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.metrics.Metrics;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Server metrics.
 */
@XmlRootElement(name = "metrics")
@XmlAccessorType(XmlAccessType.FIELD)
public class MetricsJSON implements Metrics {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  /**
   * The Calendar object itself is stored, not cloned, so a later change to it is seen by every
   * holder of the reference.
   */
  @XmlElement(name = "serverStartTime")
  private Calendar serverStartTime;

  @XmlElement(name = "availableProcessors")
  private Integer availableProcessors;

  @XmlElement(name = "logsFolder")
  private String logsFolder;

  @XmlElement(name = "memory")
  private MemoryJSON memory;

  @XmlElement(name = "database")
  private DatabaseJSON database;

  public MetricsJSON() {
  }

  /**
   * Scalar values are copied straight across; nested values are rebuilt as AliasJSON, MemoryJSON
   * and DatabaseJSON rather than kept as the source's objects.
   */
  public MetricsJSON(@NotNull Metrics that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // A null source list is skipped, leaving the field null rather than empty.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setServerStartTime(that.getServerStartTime());
    setAvailableProcessors(that.getAvailableProcessors());
    setLogsFolder(that.getLogsFolder());
    // A source without memory or database info leaves that field null; otherwise the JSON copy
    // constructor copies it.
    if (that.getMemory() != null) {
      setMemory(new MemoryJSON(that.getMemory()));
    }
    if (that.getDatabase() != null) {
      setDatabase(new DatabaseJSON(that.getDatabase()));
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
  public Calendar getServerStartTime() {
    return serverStartTime;
  }

  @Override
  @Nullable
  public Integer getAvailableProcessors() {
    return availableProcessors;
  }

  @Override
  @Nullable
  public String getLogsFolder() {
    return logsFolder;
  }

  @Override
  @Nullable
  public MemoryJSON getMemory() {
    return memory;
  }

  @Override
  @Nullable
  public DatabaseJSON getDatabase() {
    return database;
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
  public void setServerStartTime(@Nullable Calendar serverStartTime) {
    this.serverStartTime = serverStartTime;
  }

  @XmlTransient
  public void setAvailableProcessors(@Nullable Integer availableProcessors) {
    this.availableProcessors = availableProcessors;
  }

  @XmlTransient
  public void setLogsFolder(@Nullable String logsFolder) {
    this.logsFolder = logsFolder;
  }

  @XmlTransient
  public void setMemory(@Nullable MemoryJSON memory) {
    this.memory = memory;
  }

  @XmlTransient
  public void setDatabase(@Nullable DatabaseJSON database) {
    this.database = database;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares against any Metrics, so a MetricsJSON can equal another implementation that has the
    // same id.
    if (!(o instanceof Metrics)) return false;

    Metrics that = (Metrics) o;
    // Null ids never match, so two objects without an id are equal only if they are identical.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // The identity hash keeps objects without an id consistent with equals. Setting the id later
    // changes the hash, so the object must not sit in a hash set across that change.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    // Reduces to id.hashCode(); for example, id "b" gives 31*0+98 = 98.
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static MetricsJSON wrap(@NotNull Metrics that) {
    // Returns the argument unchanged if it is already a MetricsJSON, so the caller shares it
    // instead of getting a copy.
    if (that instanceof MetricsJSON)
      return (MetricsJSON) that;
    return new MetricsJSON(that);
  }
}
