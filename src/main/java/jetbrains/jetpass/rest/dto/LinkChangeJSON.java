/*
 * Records a link change as the link data removed and the link data added, on top of ChangeJSON;
 * either side may be null.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * Without a "type" property, Jackson reads the object as this class.
 */
@XmlRootElement(name = "linkChange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = LinkChangeJSON.class)
public class LinkChangeJSON extends ChangeJSON {

  /**
   * Both sides use LinkDataJSON, so each carries only an id and a presentation string.
   */
  @XmlElement(name = "removed")
  private LinkDataJSON removed;

  @XmlElement(name = "added")
  private LinkDataJSON added;

  public LinkChangeJSON() {
  }

  @Nullable
  public LinkDataJSON getRemoved() {
    return removed;
  }

  @Nullable
  public LinkDataJSON getAdded() {
    return added;
  }

  @XmlTransient
  public void setRemoved(@Nullable LinkDataJSON removed) {
    this.removed = removed;
  }

  @XmlTransient
  public void setAdded(@Nullable LinkDataJSON added) {
    this.added = added;
  }
}
