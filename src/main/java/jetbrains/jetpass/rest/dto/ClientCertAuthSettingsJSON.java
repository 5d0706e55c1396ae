/*
 * Transfer form of client-certificate settings that adds one certificate header to the base
 * settings transfer class. Its copy constructor hands the source to the superclass first, then
 * copies the header.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.ClientCertAuthSettings;

import org.jetbrains.annotations.NotNull;

/**
 * Jackson writes and reads a type property naming the subtype; input without that property is read
 * as this class.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = ClientCertAuthSettingsJSON.class
)
public class ClientCertAuthSettingsJSON extends SettingsJSON implements ClientCertAuthSettings {
  @XmlElement(name = "certificateHeader")
  private String certificateHeader;

  public ClientCertAuthSettingsJSON() {
  }

  public ClientCertAuthSettingsJSON(@NotNull ClientCertAuthSettings that) {
    super(that);
    setCertificateHeader(that.getCertificateHeader());
  }

  @Override
  public String getCertificateHeader() {
    return certificateHeader;
  }

  /**
   * Keeps the setter out of JAXB binding, so the annotated field carries the certificateHeader
   * element.
   */
  @XmlTransient
  public void setCertificateHeader(String certificateHeader) {
    this.certificateHeader = certificateHeader;
  }

  @Override
  public String toString() {
    return "ClientCertAuthSettingsJSON{" +
            "certificateHeader='" + certificateHeader + '\'' +
            '}';
  }
}
