package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The certificate of a key store. Partial.CertificateInfo names no field, so it carries none.
 */
@XmlRootElement(name = "certificateInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class CertificateInfoJSON {

  public CertificateInfoJSON() {
  }
}
