/*
 * Holds an avatar's url and pictureUrl as plain strings, and can be copied from any Avatar through
 * the constructor. No equals or hashCode is defined, so two avatars with the same URLs are still
 * distinct objects.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.Avatar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the avatar DTOs. The "type" property selects the subtype on read; a payload without it
 * is read as a plain AvatarJSON.
 */
@XmlRootElement(name = "avatar")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AvatarJSON.class)
public class AvatarJSON implements Avatar {

  @XmlElement(name = "url")
  private String url;

  @XmlElement(name = "pictureUrl")
  private String pictureUrl;

  public AvatarJSON() {
  }

  /**
   * Copies through the setters, so a subclass that overrides them sees these values too.
   */
  public AvatarJSON(@NotNull Avatar that) {
    setUrl(that.getUrl());
    setPictureUrl(that.getPictureUrl());
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  @Override
  @Nullable
  public String getPictureUrl() {
    return pictureUrl;
  }

  /**
   * Neither setter checks the URL format.
   */
  @XmlTransient
  public void setUrl(@Nullable String url) {
    this.url = url;
  }

  @XmlTransient
  public void setPictureUrl(@Nullable String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }
}
