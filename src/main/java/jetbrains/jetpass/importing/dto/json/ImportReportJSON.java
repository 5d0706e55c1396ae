package jetbrains.jetpass.importing.dto.json;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * The answer to an import request: how many of the sent items were created and how many were
 * skipped because they already existed.
 */
@XmlRootElement(name = "importReport")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportReportJSON {

  @XmlElement(name = "created")
  private Integer created;

  @XmlElement(name = "skipped")
  private Integer skipped;

  public ImportReportJSON() {
  }

  @Nullable
  public Integer getCreated() {
    return created;
  }

  @Nullable
  public Integer getSkipped() {
    return skipped;
  }

  @XmlTransient
  public void setCreated(@Nullable Integer created) {
    this.created = created;
  }

  @XmlTransient
  public void setSkipped(@Nullable Integer skipped) {
    this.skipped = skipped;
  }
}
