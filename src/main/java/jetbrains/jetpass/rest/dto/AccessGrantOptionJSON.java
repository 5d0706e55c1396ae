package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base of the access grant options; the "type" property picks the concrete option.
 */
@XmlRootElement(name = "accessGrantOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AccessGrantOptionJSON.class)
public class AccessGrantOptionJSON {

  public AccessGrantOptionJSON() {
  }
}
