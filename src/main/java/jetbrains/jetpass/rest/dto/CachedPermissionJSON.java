package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "cachedPermission")
@XmlAccessorType(XmlAccessType.FIELD)
public class CachedPermissionJSON {

  public CachedPermissionJSON() {
  }
}
