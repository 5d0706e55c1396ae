package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "dashboardImportList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportListJSON {

  public DashboardImportListJSON() {
  }
}
