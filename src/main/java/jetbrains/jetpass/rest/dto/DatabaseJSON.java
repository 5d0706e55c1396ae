/*
 * Carries database figures for transfer as XML or JSON. The copy constructor reads all six values
 * from any Metrics.Database through its getters and stores them as returned. Since every value is
 * an immutable String, Long or Integer, the DTO is a snapshot and does not follow later changes in
 * the source. Every field is a boxed type, so an absent element reads as null, not zero.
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
 * The server's database as metrics report it: its location, sizes in bytes and background work.
 */
@XmlRootElement(name = "database")
@XmlAccessorType(XmlAccessType.FIELD)
public class DatabaseJSON implements Metrics.Database {

  @XmlElement(name = "location")
  private String location;

  /**
   * A Long keeps sizes past the int range. For example, 3 GiB is 3221225472 bytes, which is above
   * Integer.MAX_VALUE of 2147483647.
   */
  @XmlElement(name = "dataSize")
  private Long dataSize;

  @XmlElement(name = "textIndexSize")
  private Long textIndexSize;

  @XmlElement(name = "blobsSize")
  private Long blobsSize;

  /**
   * A null count means the element was absent or the source returned null, and callers must tell
   * that apart from zero.
   */
  @XmlElement(name = "backgroundThreadsCount")
  private Integer backgroundThreadsCount;

  @XmlElement(name = "pendingJobsCount")
  private Integer pendingJobsCount;

  public DatabaseJSON() {
  }

  /**
   * No null checks are needed on the source's values, since each setter accepts null and stores it
   * unchanged.
   */
  public DatabaseJSON(@NotNull Metrics.Database that) {
    setLocation(that.getLocation());
    setDataSize(that.getDataSize());
    setTextIndexSize(that.getTextIndexSize());
    setBlobsSize(that.getBlobsSize());
    setBackgroundThreadsCount(that.getBackgroundThreadsCount());
    setPendingJobsCount(that.getPendingJobsCount());
  }

  @Override
  @Nullable
  public String getLocation() {
    return location;
  }

  @Override
  @Nullable
  public Long getDataSize() {
    return dataSize;
  }

  @Override
  @Nullable
  public Long getTextIndexSize() {
    return textIndexSize;
  }

  @Override
  @Nullable
  public Long getBlobsSize() {
    return blobsSize;
  }

  @Override
  @Nullable
  public Integer getBackgroundThreadsCount() {
    return backgroundThreadsCount;
  }

  @Override
  @Nullable
  public Integer getPendingJobsCount() {
    return pendingJobsCount;
  }

  @XmlTransient
  public void setLocation(@Nullable String location) {
    this.location = location;
  }

  @XmlTransient
  public void setDataSize(@Nullable Long dataSize) {
    this.dataSize = dataSize;
  }

  @XmlTransient
  public void setTextIndexSize(@Nullable Long textIndexSize) {
    this.textIndexSize = textIndexSize;
  }

  @XmlTransient
  public void setBlobsSize(@Nullable Long blobsSize) {
    this.blobsSize = blobsSize;
  }

  @XmlTransient
  public void setBackgroundThreadsCount(@Nullable Integer backgroundThreadsCount) {
    this.backgroundThreadsCount = backgroundThreadsCount;
  }

  @XmlTransient
  public void setPendingJobsCount(@Nullable Integer pendingJobsCount) {
    this.pendingJobsCount = pendingJobsCount;
  }
}
