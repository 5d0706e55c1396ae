/*
 * Holds an id and a display string for one side of a link change. Both are nullable and bound only
 * through the fields, with no copy constructor or equality logic.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * The item a link of a LinkChangeJSON points to: its id and how it is shown.
 */
@XmlRootElement(name = "linkData")
@XmlAccessorType(XmlAccessType.FIELD)
public class LinkDataJSON {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "presentation")
  private String presentation;

  public LinkDataJSON() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getPresentation() {
    return presentation;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setPresentation(@Nullable String presentation) {
    this.presentation = presentation;
  }
}
