/*
 * Holds three nullable strings bound through their fields: because the setters carry
 * @XmlTransient, JAXB maps only the fields, and any of them may be absent.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * An entry of the services header: the service it names and the home URL it links to.
 */
@XmlRootElement(name = "headerItem")
@XmlAccessorType(XmlAccessType.FIELD)
public class HeaderItemJSON {

  /**
   * The explicit element name sets the XML element name, so renaming the field alone does not
   * change it in XML.
   */
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "homeUrl")
  private String homeUrl;

  public HeaderItemJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getHomeUrl() {
    return homeUrl;
  }

  /**
   * Setters are kept out of binding so that each value is mapped once, through its field.
   */
  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setHomeUrl(@Nullable String homeUrl) {
    this.homeUrl = homeUrl;
  }
}
