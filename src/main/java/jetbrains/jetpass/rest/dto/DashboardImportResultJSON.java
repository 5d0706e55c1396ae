package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "dashboardImportResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportResultJSON {

  @XmlElement(name = "success")
  private Boolean success;

  public DashboardImportResultJSON() {
  }

  @Nullable
  public Boolean isSuccess() {
    return success;
  }

  @XmlTransient
  public void setSuccess(@Nullable Boolean success) {
    this.success = success;
  }
}
