/*
 * Extends AvatarJSON with a single avatarUrl string. Jackson's "type" property identifies this
 * subtype on read, and a payload without it falls back to this class.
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
 * An avatar loaded from an URL the user gave.
 */
@XmlRootElement(name = "urlavatar")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = UrlavatarJSON.class)
public class UrlavatarJSON extends AvatarJSON {

  @XmlElement(name = "avatarUrl")
  private String avatarUrl;

  public UrlavatarJSON() {
  }

  @Nullable
  public String getAvatarUrl() {
    return avatarUrl;
  }

  /**
   * Stores the URL text unchecked; nothing here fetches or validates it.
   */
  @XmlTransient
  public void setAvatarUrl(@Nullable String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }
}
