/*
 * Holds the available, allocated and used memory figures as nullable Longs, copied one to one from
 * a Metrics.Memory or filled by deserialization; MetricsJSON uses it as its nested memory value.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.metrics.Metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Memory of the server's JVM, in bytes; the "memory" value of metrics.
 */
@XmlRootElement(name = "memory")
@XmlAccessorType(XmlAccessType.FIELD)
public class MemoryJSON implements Metrics.Memory {

  /**
   * Boxed Longs let a figure that was not reported be null, which is distinct from 0.
   */
  @XmlElement(name = "available")
  private Long available;

  @XmlElement(name = "allocated")
  private Long allocated;

  @XmlElement(name = "used")
  private Long used;

  public MemoryJSON() {
  }

  /**
   * Copies all three values as given, with no check that relates used, allocated and available.
   */
  public MemoryJSON(@NotNull Metrics.Memory that) {
    setAvailable(that.getAvailable());
    setAllocated(that.getAllocated());
    setUsed(that.getUsed());
  }

  @Override
  @Nullable
  public Long getAvailable() {
    return available;
  }

  @Override
  @Nullable
  public Long getAllocated() {
    return allocated;
  }

  @Override
  @Nullable
  public Long getUsed() {
    return used;
  }

  @XmlTransient
  public void setAvailable(@Nullable Long available) {
    this.available = available;
  }

  @XmlTransient
  public void setAllocated(@Nullable Long allocated) {
    this.allocated = allocated;
  }

  @XmlTransient
  public void setUsed(@Nullable Long used) {
    this.used = used;
  }
}
